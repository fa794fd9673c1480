/*
 * Exposes the views of a lawyer_tab_five_submit_one_item tree: a LinearLayout root, one ImageView
 * and three TextViews. The inflate overloads produce the tree and delegate to bind. bind resolves
 * itemCate, itemContent, itemIcon and itemPrice by id, in that order, and constructs the binding
 * only when all four exist.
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

public final class LawyerTabFiveSubmitOneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCate;

    @NonNull
    public final TextView itemContent;

    /**
     * The lookup result is assigned to an ImageView variable, so a view of another type at this id
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemPrice;

    private LawyerTabFiveSubmitOneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
            @NonNull TextView itemContent, @NonNull ImageView itemIcon, @NonNull TextView itemPrice) {
        this.rootView = rootView;
        this.itemCate = itemCate;
        this.itemContent = itemContent;
        this.itemIcon = itemIcon;
        this.itemPrice = itemPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveSubmitOneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveSubmitOneItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root by itself; parent is given only for layout params.
        View root = inflater.inflate(R.layout.lawyer_tab_five_submit_one_item, parent, false);
        // This path requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveSubmitOneItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Example: if the layout lacks itemIcon, itemCate and itemContent resolve, id becomes the
        // id of itemIcon, and the break skips the return. The exception names itemIcon, and
        // itemPrice is never looked up.
        missingId: {
            id = R.id.itemCate;
            TextView itemCate = ViewBindings.findChildViewById(rootView, id);
            if (itemCate == null) {
                break missingId;
            }

            id = R.id.itemContent;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.itemIcon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout root.
            return new LawyerTabFiveSubmitOneItemBinding((LinearLayout) rootView, itemCate, itemContent,
                    itemIcon, itemPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
