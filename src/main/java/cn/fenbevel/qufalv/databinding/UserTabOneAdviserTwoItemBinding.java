/*
 * Holds typed references to the twelve view fields of the user_tab_one_adviser_two_item layout, so
 * callers can fill in text without repeated id lookups. Either inflate method builds the view tree
 * and passes it to bind. bind looks up each required child by id in a fixed order, fails on the
 * first one that is absent, and otherwise hands all of them to the private constructor. The
 * resulting object keeps the root LinearLayout for getRoot and exposes the children as final
 * public fields.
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

public final class UserTabOneAdviserTwoItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemBuy;

@NonNull
public final TextView itemDesc1;

@NonNull
public final TextView itemDesc2;

@NonNull
public final TextView itemDesc3;

@NonNull
public final TextView itemName;

/**
 * This is the same object as the root view, because bind fills it by casting the root instead of
 * searching for it.
 */
@NonNull
public final LinearLayout itemParent;

@NonNull
public final TextView itemPrice;

@NonNull
public final TextView itemText1;

@NonNull
public final TextView itemText2;

@NonNull
public final TextView itemText3;

@NonNull
public final LinearLayout nameParent;

@NonNull
public final LinearLayout priceParent;

private UserTabOneAdviserTwoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBuy,
        @NonNull TextView itemDesc1, @NonNull TextView itemDesc2, @NonNull TextView itemDesc3,
        @NonNull TextView itemName, @NonNull LinearLayout itemParent, @NonNull TextView itemPrice,
        @NonNull TextView itemText1, @NonNull TextView itemText2, @NonNull TextView itemText3,
        @NonNull LinearLayout nameParent, @NonNull LinearLayout priceParent) {
    this.rootView = rootView;
    this.itemBuy = itemBuy;
    this.itemDesc1 = itemDesc1;
    this.itemDesc2 = itemDesc2;
    this.itemDesc3 = itemDesc3;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.nameParent = nameParent;
    this.priceParent = priceParent;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * The parent is passed to the inflater but the view is never attached during inflation. The parent
 * only lets LayoutInflater build layout params that fit that container, and the view is added
 * afterwards only when attachToParent is true, in which case parent must be supplied.
 */
@NonNull
public static UserTabOneAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_adviser_two_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    // bind receives the freshly inflated item view, not the parent, so lookups start at the item's
    // own root.
    return bind(view);
}

/**
 * rootView must be a LinearLayout, or the cast in the constructor call throws ClassCastException.
 * Lookups run in field order, so if both itemDesc2 and itemPrice are missing, only itemDesc2 is
 * reported.
 */
@NonNull
public static UserTabOneAdviserTwoItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemBuy;
        TextView itemBuy = ViewBindings.findChildViewById(rootView, id);
        if (itemBuy == null) {
            break missingId;
        }
        
        id = R.id.itemDesc1;
        TextView itemDesc1 = ViewBindings.findChildViewById(rootView, id);
        if (itemDesc1 == null) {
            break missingId;
        }
        
        id = R.id.itemDesc2;
        TextView itemDesc2 = ViewBindings.findChildViewById(rootView, id);
        if (itemDesc2 == null) {
            break missingId;
        }
        
        id = R.id.itemDesc3;
        TextView itemDesc3 = ViewBindings.findChildViewById(rootView, id);
        if (itemDesc3 == null) {
            break missingId;
        }
        
        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }
        
        // The root is reused here with no lookup and no change to id, so a missing-view error can
        // never name this field.
        LinearLayout itemParent = (LinearLayout) rootView;
        
        id = R.id.itemPrice;
        TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemPrice == null) {
            break missingId;
        }
        
        id = R.id.itemText1;
        TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
        if (itemText1 == null) {
            break missingId;
        }
        
        id = R.id.itemText2;
        TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
        if (itemText2 == null) {
            break missingId;
        }
        
        id = R.id.itemText3;
        TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
        if (itemText3 == null) {
            break missingId;
        }
        
        id = R.id.nameParent;
        LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
        if (nameParent == null) {
            break missingId;
        }
        
        id = R.id.priceParent;
        LinearLayout priceParent = ViewBindings.findChildViewById(rootView, id);
        if (priceParent == null) {
            break missingId;
        }
        
        return new UserTabOneAdviserTwoItemBinding((LinearLayout) rootView, itemBuy, itemDesc1,
                itemDesc2, itemDesc3, itemName, itemParent, itemPrice, itemText1, itemText2, itemText3,
                nameParent, priceParent);
    }
    // id still holds the last id tried, so the message names the first missing view.
    // getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
