// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with one to three linked wheels (the second list is indexed by the first choice, the
 * third by the first two). "确定" reports the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * The real library draws its own wheel views in a panel over the activity; this stub shows an
     * AlertDialog holding three NumberPickers instead, and hides the second or third wheel when
     * its list is null.
     */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker wheel1 = newWheel(row);
        NumberPicker wheel2 = newWheel(row);
        NumberPicker wheel3 = newWheel(row);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);

        fill(wheel1, options1Items);
        fillSecond(wheel2, 0);
        fillThird(wheel3, 0, 0);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fillSecond(wheel2, newValue);
            fillThird(wheel3, newValue, 0);
        });
        wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> fillThird(wheel3, wheel1.getValue(), newValue));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // The listener is set after show() because the button only exists then; it replaces the
        // dialog's own handler, which would close the dialog without calling onOptionsSelect.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        });
    }

    private NumberPicker newWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillSecond(NumberPicker wheel, int index1) {
        fill(wheel, options2Items == null || index1 >= options2Items.size() ? null : options2Items.get(index1));
    }

    private void fillThird(NumberPicker wheel, int index1, int index2) {
        List<T> items = null;
        if (options3Items != null && index1 < options3Items.size()) {
            List<List<T>> group = options3Items.get(index1);
            if (group != null && index2 < group.size()) {
                items = group.get(index2);
            }
        }
        fill(wheel, items);
    }

    /** An empty or missing list shows one blank row, so the wheel always reports index 0. */
    private void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] values = new String[Math.max(size, 1)];
        values[0] = "";
        for (int i = 0; i < size; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }
}
