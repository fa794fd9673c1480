/*
 * Binds the lawyer_tab_five_wallet_two_item tree: a LinearLayout root and three TextViews found by
 * id. inflate produces the tree, adds it to a parent if the flag asks, and calls bind. bind looks
 * up itemDate, itemMoney and itemRemark in order and throws on the first one that is absent. The
 * structure is the same as the other two wallet bindings, apart from the layout inflated.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveWalletTwoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemMoney;

    @NonNull
    public final TextView itemRemark;

    /**
     * Reached only from bind, after all three lookups have found a view.
     */
    private LawyerTabFiveWalletTwoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
            @NonNull TextView itemMoney, @NonNull TextView itemRemark) {
        this.rootView = rootView;
        this.itemDate = itemDate;
        this.itemMoney = itemMoney;
        this.itemRemark = itemRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveWalletTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveWalletTwoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs layout params only; the attach is done by hand below.
        View root = inflater.inflate(R.layout.lawyer_tab_five_wallet_two_item, parent, false);
        // parent must be non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveWalletTwoItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Example: if itemDate is absent, the first lookup breaks at once with id holding the id
        // of itemDate, and itemMoney and itemRemark are never searched.
        missingId: {
            id = R.id.itemDate;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.itemMoney;
            TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
            if (itemMoney == null) {
                break missingId;
            }

            id = R.id.itemRemark;
            TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
            if (itemRemark == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root.
            return new LawyerTabFiveWalletTwoItemBinding((LinearLayout) rootView, itemDate, itemMoney,
                    itemRemark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
