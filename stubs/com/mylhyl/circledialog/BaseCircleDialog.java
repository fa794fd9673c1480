// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

/**
 * The dialog fragment that CircleDialog.Builder.show() adds: title, text, body view, item list
 * and a row of negative / neutral / positive buttons. A listener that returns true closes it.
 */
public class BaseCircleDialog extends DialogFragment {

    CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Re-created by the FragmentManager after the Activity was re-created: the listeners
            // were not kept, so the dialog goes away instead of showing without them.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The dialog is built here from plain framework views on a white rounded panel and accepts
        // no styling, while the real CircleDialog draws its own styled title, text, list and
        // button views and lets its Builder configure them.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        root.setBackground(background);
        root.setPadding(0, dp(context, 8), 0, 0);

        if (builder.title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(builder.title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 4));
            root.addView(titleView, matchWrap());
        }
        if (builder.text != null) {
            TextView textView = new TextView(context);
            textView.setText(builder.text);
            textView.setTextColor(Color.DKGRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp(context, 20), dp(context, 8), dp(context, 20), dp(context, 16));
            root.addView(textView, matchWrap());
        }
        if (builder.bodyView != null) {
            ViewGroup oldParent = (ViewGroup) builder.bodyView.getParent();
            if (oldParent != null) {
                oldParent.removeView(builder.bodyView);
            }
            root.addView(builder.bodyView, matchWrap());
        }
        if (builder.items != null) {
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, builder.items));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.itemClickListener == null || builder.itemClickListener.onItemClick(parent, view, position, id)) {
                    dismiss();
                }
            });
            root.addView(listView, matchWrap());
        }

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.negativeText != null) {
            buttonRow.addView(newButton(context, builder.negativeText, builder.negativeListener), weighted());
        }
        if (builder.neutralText != null) {
            buttonRow.addView(newButton(context, builder.neutralText, builder.neutralListener), weighted());
        }
        if (builder.positiveText != null) {
            Button positive;
            if (builder.positiveBodyCallback != null) {
                positive = newButton(context, builder.positiveText, null);
                positive.setOnClickListener(v -> {
                    if (builder.positiveBodyCallback.onBindBodyView(new CircleViewHolder())) {
                        dismiss();
                    }
                });
            } else {
                positive = newButton(context, builder.positiveText, builder.positiveListener);
            }
            positive.setTextColor(Color.parseColor("#ff1e6fff"));
            buttonRow.addView(positive, weighted());
        }
        if (buttonRow.getChildCount() > 0) {
            root.addView(buttonRow, matchWrap());
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private Button newButton(Context context, String text, OnButtonClickListener listener) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        return button;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
