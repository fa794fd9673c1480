/*
 * Binds the user_tab_one_lawyer_childcate_item layout, holding its LinearLayout root and one
 * TextView, itemName. The root is exposed twice, through getRoot and through itemParent, and both
 * refer to the same object. bind performs a single lookup and throws a NullPointerException naming
 * itemName if it is absent.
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

public final class UserTabOneLawyerChildcateItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemName;

@NonNull
public final LinearLayout itemParent;

private UserTabOneLawyerChildcateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
        @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneLawyerChildcateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Passing parent lets the inflater build layout params for that container even when attachToParent
 * is false. The view is added to parent only when attachToParent is true.
 */
@NonNull
public static UserTabOneLawyerChildcateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_lawyer_childcate_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

@NonNull
public static UserTabOneLawyerChildcateItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }
        
        // Reusing the root needs no id check. A root that is not a LinearLayout throws
        // ClassCastException here instead of the missing-view error.
        LinearLayout itemParent = (LinearLayout) rootView;
        
        return new UserTabOneLawyerChildcateItemBinding((LinearLayout) rootView, itemName,
                itemParent);
    }
    // This is reached only when itemName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
