/*
 * Binds the user_tab_one_indicator_item layout, exposing its two required children, itemView1 and
 * itemView2, as plain View references under a LinearLayout root. inflate creates the tree and
 * calls bind. bind checks itemView1 and then itemView2, and reports whichever is absent first.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabOneIndicatorItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * This field is typed as View rather than a widget subclass, so callers get only generic View
 * methods on it.
 */
@NonNull
public final View itemView1;

@NonNull
public final View itemView2;

private UserTabOneIndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull View itemView1,
        @NonNull View itemView2) {
    this.rootView = rootView;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static UserTabOneIndicatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_indicator_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

@NonNull
public static UserTabOneIndicatorItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // If both children are missing, the block exits at itemView1, so the message names itemView1
    // and itemView2 is never searched.
    missingId: {
        id = R.id.itemView1;
        View itemView1 = ViewBindings.findChildViewById(rootView, id);
        if (itemView1 == null) {
            break missingId;
        }
        
        id = R.id.itemView2;
        View itemView2 = ViewBindings.findChildViewById(rootView, id);
        if (itemView2 == null) {
            break missingId;
        }
        
        return new UserTabOneIndicatorItemBinding((LinearLayout) rootView, itemView1, itemView2);
    }
    // id is whichever of the two lookups failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
