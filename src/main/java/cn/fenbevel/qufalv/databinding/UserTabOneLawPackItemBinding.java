/*
 * Binds the user_tab_one_law_pack_item layout to eight typed child views: two images, five text
 * views and an inner LinearLayout named itemParent. inflate produces the view tree and defers to
 * bind. bind resolves each child in field order and stops at the first absent id, throwing a
 * NullPointerException that names it. Every field is final and set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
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

public final class UserTabOneLawPackItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView itemAI;

@NonNull
public final TextView itemButton;

@NonNull
public final TextView itemExpireTime;

@NonNull
public final ImageView itemImage;

@NonNull
public final TextView itemMarketPrice;

/**
 * Unlike bindings whose itemParent is the root, this is a separate LinearLayout found below the
 * root, so it and getRoot return different objects.
 */
@NonNull
public final LinearLayout itemParent;

@NonNull
public final TextView itemPrice;

@NonNull
public final TextView itemTitle;

private UserTabOneLawPackItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAI,
        @NonNull TextView itemButton, @NonNull TextView itemExpireTime, @NonNull ImageView itemImage,
        @NonNull TextView itemMarketPrice, @NonNull LinearLayout itemParent, @NonNull TextView itemPrice,
        @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAI = itemAI;
    this.itemButton = itemButton;
    this.itemExpireTime = itemExpireTime;
    this.itemImage = itemImage;
    this.itemMarketPrice = itemMarketPrice;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneLawPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be supplied, because the view is added to it directly
 * after inflation.
 */
@NonNull
public static UserTabOneLawPackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_law_pack_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * The eight lookups run in field order. For example, if both itemExpireTime and itemTitle are
 * absent, id is left at R.id.itemExpireTime and the later lookups never run.
 */
@NonNull
public static UserTabOneLawPackItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemAI;
        ImageView itemAI = ViewBindings.findChildViewById(rootView, id);
        if (itemAI == null) {
            break missingId;
        }
        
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
        
        id = R.id.itemMarketPrice;
        TextView itemMarketPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemMarketPrice == null) {
            break missingId;
        }
        
        // This lookup searches below the root rather than reusing it, so the layout needs an inner
        // view with this id in addition to the root.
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
        
        // The root must be a LinearLayout. This cast runs only after all eight children have been
        // found.
        return new UserTabOneLawPackItemBinding((LinearLayout) rootView, itemAI, itemButton,
                itemExpireTime, itemImage, itemMarketPrice, itemParent, itemPrice, itemTitle);
    }
    // getResourceName expands the numeric id into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
