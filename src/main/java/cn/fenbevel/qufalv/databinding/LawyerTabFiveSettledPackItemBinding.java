/*
 * Holds the views of a lawyer_tab_five_settled_pack_item tree: the LinearLayout root and six child
 * views found by id. The inflate overloads create the tree and pass it to bind. bind finds each
 * child in a fixed order, fails on the first one that is absent, and otherwise builds the binding
 * through the private constructor. Unlike the settled-item binding, itemParent here is a separate
 * child found by its own id rather than the root itself.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveSettledPackItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemButton;

    @NonNull
    public final TextView itemExpireTime;

    @NonNull
    public final ImageView itemImage;

    /**
     * Found by its own id below the root, so this is a different view from rootView.
     */
    @NonNull
    public final LinearLayout itemParent;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemTitle;

    private LawyerTabFiveSettledPackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
            @NonNull TextView itemExpireTime, @NonNull ImageView itemImage,
            @NonNull LinearLayout itemParent, @NonNull TextView itemPrice, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemButton = itemButton;
        this.itemExpireTime = itemExpireTime;
        this.itemImage = itemImage;
        this.itemParent = itemParent;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveSettledPackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without a container's layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveSettledPackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater fit the root's layout params
        // to that parent without adding it. The add is done by hand next.
        View root = inflater.inflate(R.layout.lawyer_tab_five_settled_pack_item, parent, false);
        // When the flag is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveSettledPackItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Lookups run in this order: itemButton, itemExpireTime, itemImage, itemParent, itemPrice,
        // itemTitle. For example, if itemImage is absent, id holds the id of itemImage at the
        // break, and the exception names it even if itemTitle is missing too.
        missingId: {
            id = R.id.itemButton;
            TextView itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            id = R.id.itemExpireTime;
            TextView itemExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (itemExpireTime == null) {
                break missingId;
            }

            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            // A missing itemParent stops binding here. The other children are still searched from
            // rootView, not from inside itemParent.
            id = R.id.itemParent;
            LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
            if (itemParent == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root. Any other root throws ClassCastException here,
            // and only after all six children have been found.
            return new LawyerTabFiveSettledPackItemBinding((LinearLayout) rootView, itemButton,
                    itemExpireTime, itemImage, itemParent, itemPrice, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break; a complete tree returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
