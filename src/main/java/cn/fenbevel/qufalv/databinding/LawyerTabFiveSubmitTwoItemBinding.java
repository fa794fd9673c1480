/*
 * Holds the views of a lawyer_tab_five_submit_two_item tree: a LinearLayout root, two ImageViews
 * and three TextViews found by id, and itemParent, which is the root itself. The inflate overloads
 * build the tree and call bind. bind resolves the children in field order, fails on the first one
 * that is missing, and passes everything to the private constructor.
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

public final class LawyerTabFiveSubmitTwoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemAvatar;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemNickname;

    /**
     * Same object as rootView: bind takes it from the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout itemParent;

    @NonNull
    public final TextView itemPraise;

    @NonNull
    public final TextView itemTitle;

    private LawyerTabFiveSubmitTwoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
            @NonNull ImageView itemImage, @NonNull TextView itemNickname, @NonNull LinearLayout itemParent,
            @NonNull TextView itemPraise, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemAvatar = itemAvatar;
        this.itemImage = itemImage;
        this.itemNickname = itemNickname;
        this.itemParent = itemParent;
        this.itemPraise = itemPraise;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LawyerTabFiveSubmitTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LawyerTabFiveSubmitTwoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The attach is done explicitly below, so the flag
        // alone decides it.
        View root = inflater.inflate(R.layout.lawyer_tab_five_submit_two_item, parent, false);
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LawyerTabFiveSubmitTwoItemBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id still in "id".
        int id;
        // Example: with itemNickname absent, both image lookups pass, id holds the id of
        // itemNickname at the break, and the exception names it. itemParent, itemPraise and
        // itemTitle are never reached.
        missingId: {
            id = R.id.itemAvatar;
            ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemAvatar == null) {
                break missingId;
            }

            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemNickname;
            TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
            if (itemNickname == null) {
                break missingId;
            }

            // There is no lookup or null check here: itemParent is the root cast to LinearLayout.
            // A root of any other type therefore throws ClassCastException at this line, before
            // itemPraise and itemTitle are checked.
            LinearLayout itemParent = (LinearLayout) rootView;

            id = R.id.itemPraise;
            TextView itemPraise = ViewBindings.findChildViewById(rootView, id);
            if (itemPraise == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // rootView and itemParent receive the same object.
            return new LawyerTabFiveSubmitTwoItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
                    itemNickname, itemParent, itemPraise, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
