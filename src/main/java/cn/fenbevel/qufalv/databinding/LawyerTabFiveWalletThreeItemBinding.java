/*
 * Binds the lawyer_tab_five_wallet_three_item tree: a LinearLayout root and three TextViews found
 * by id. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind
 * resolves itemDate, itemMoney and itemRemark in that order and builds the binding only when all
 * three exist. The fields and logic match the wallet one and two bindings; only the inflated
 * layout differs.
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

public final class LawyerTabFiveWalletThreeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemMoney;

    @NonNull
    public final TextView itemRemark;

    /**
     * Private, so the fields are set only from bind once every lookup has succeeded.
     */
    private LawyerTabFiveWalletThreeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDate,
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
    public static LawyerTabFiveWalletThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveWalletThreeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.lawyer_tab_five_wallet_three_item, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveWalletThreeItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Example: if only itemRemark is missing, the first two lookups pass, id is left holding
        // the id of itemRemark, and the exception names it.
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

            // The root is assumed to be a LinearLayout; any other type throws ClassCastException
            // here.
            return new LawyerTabFiveWalletThreeItemBinding((LinearLayout) rootView, itemDate, itemMoney,
                    itemRemark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached after a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
