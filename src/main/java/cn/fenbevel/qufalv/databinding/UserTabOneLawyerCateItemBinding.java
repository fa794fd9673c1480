/*
 * Binds the user_tab_one_lawyer_cate_item layout to a LinearLayout root, a View named itemLine and
 * a TextView named itemName. bind looks up itemLine and then itemName, reuses the root as
 * itemParent, and builds the binding. If a child is missing, it throws a NullPointerException
 * naming the first missing id.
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

public final class UserTabOneLawyerCateItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final View itemLine;

@NonNull
public final TextView itemName;

/**
 * This is the same object as rootView, because bind fills it by casting the root rather than by
 * searching.
 */
@NonNull
public final LinearLayout itemParent;

private UserTabOneLawyerCateItemBinding(@NonNull LinearLayout rootView, @NonNull View itemLine,
        @NonNull TextView itemName, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.itemParent = itemParent;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneLawyerCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static UserTabOneLawyerCateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_lawyer_cate_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * Only two lookups can fail. The root must also be a LinearLayout, since it is cast twice without
 * a check: once for itemParent and once for the constructor.
 */
@NonNull
public static UserTabOneLawyerCateItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemLine;
        View itemLine = ViewBindings.findChildViewById(rootView, id);
        if (itemLine == null) {
            break missingId;
        }
        
        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }
        
        LinearLayout itemParent = (LinearLayout) rootView;
        
        return new UserTabOneLawyerCateItemBinding((LinearLayout) rootView, itemLine, itemName,
                itemParent);
    }
    // When both children are absent, only itemLine is named, since the block exits on the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
