/*
 * Binds the user_tab_one_lawyer_good_item layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes six looked-up children: four TextViews, an ImageView and a CardView.
 * inflate creates the tree and delegates to bind. bind resolves the children in field order,
 * reuses the root as itemParent, and throws a NullPointerException naming the first missing id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabOneLawyerGoodItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView itemBuy;

@NonNull
public final TextView itemDesc;

@NonNull
public final ImageView itemImage;

/**
 * The CardView is found by its own id, and itemImage is looked up separately from the root, so the
 * binding does not check that the image actually sits inside this card.
 */
@NonNull
public final CardView itemImageParent;

@NonNull
public final TextView itemName;

/**
 * This is the root itself, so it is the same object getRoot returns.
 */
@NonNull
public final ConstraintLayout itemParent;

@NonNull
public final TextView itemPrice;

private UserTabOneLawyerGoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBuy,
        @NonNull TextView itemDesc, @NonNull ImageView itemImage, @NonNull CardView itemImageParent,
        @NonNull TextView itemName, @NonNull ConstraintLayout itemParent, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemBuy = itemBuy;
    this.itemDesc = itemDesc;
    this.itemImage = itemImage;
    this.itemImageParent = itemImageParent;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static UserTabOneLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_lawyer_good_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * rootView must be a ConstraintLayout, since both casts below assume it. A root of any other type
 * throws ClassCastException once the first five lookups succeed.
 */
@NonNull
public static UserTabOneLawyerGoodItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemBuy;
        TextView itemBuy = ViewBindings.findChildViewById(rootView, id);
        if (itemBuy == null) {
            break missingId;
        }
        
        id = R.id.itemDesc;
        TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
        if (itemDesc == null) {
            break missingId;
        }
        
        id = R.id.itemImage;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            break missingId;
        }
        
        id = R.id.itemImageParent;
        CardView itemImageParent = ViewBindings.findChildViewById(rootView, id);
        if (itemImageParent == null) {
            break missingId;
        }
        
        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }
        
        // The cast happens in the middle of the sequence, so with a wrong root type and a missing
        // itemPrice, the ClassCastException is thrown before the missing-view error.
        ConstraintLayout itemParent = (ConstraintLayout) rootView;
        
        id = R.id.itemPrice;
        TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemPrice == null) {
            break missingId;
        }
        
        return new UserTabOneLawyerGoodItemBinding((ConstraintLayout) rootView, itemBuy, itemDesc,
                itemImage, itemImageParent, itemName, itemParent, itemPrice);
    }
    // For example, if itemImageParent is absent but the three views before it exist, id holds
    // R.id.itemImageParent and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
