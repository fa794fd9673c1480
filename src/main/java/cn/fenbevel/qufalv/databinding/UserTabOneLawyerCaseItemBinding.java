/*
 * Binds the user_tab_one_lawyer_case_item layout: a LinearLayout root that also serves as
 * itemParent, plus three TextViews and a plain View, itemSpace. inflate builds the tree and calls
 * bind. bind looks up itemContent, itemResult, itemSpace and itemTitle in that order, and throws
 * on the first one that is missing.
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

public final class UserTabOneLawyerCaseItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemContent;

@NonNull
public final LinearLayout itemParent;

@NonNull
public final TextView itemResult;

/**
 * This field is held as a plain View, so only generic View methods are available on it.
 */
@NonNull
public final View itemSpace;

@NonNull
public final TextView itemTitle;

private UserTabOneLawyerCaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
        @NonNull LinearLayout itemParent, @NonNull TextView itemResult, @NonNull View itemSpace,
        @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemParent = itemParent;
    this.itemResult = itemResult;
    this.itemSpace = itemSpace;
    this.itemTitle = itemTitle;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * The parent only shapes layout params during inflation. Attaching happens afterwards, and only
 * when attachToParent is true.
 */
@NonNull
public static UserTabOneLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_lawyer_case_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

@NonNull
public static UserTabOneLawyerCaseItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemContent;
        TextView itemContent = ViewBindings.findChildViewById(rootView, id);
        if (itemContent == null) {
            break missingId;
        }
        
        // The root is taken without a lookup and id is left untouched, so itemParent and getRoot
        // are the same view. Any later error still names one of the child ids.
        LinearLayout itemParent = (LinearLayout) rootView;
        
        id = R.id.itemResult;
        TextView itemResult = ViewBindings.findChildViewById(rootView, id);
        if (itemResult == null) {
            break missingId;
        }
        
        id = R.id.itemSpace;
        View itemSpace = ViewBindings.findChildViewById(rootView, id);
        if (itemSpace == null) {
            break missingId;
        }
        
        id = R.id.itemTitle;
        TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
        if (itemTitle == null) {
            break missingId;
        }
        
        return new UserTabOneLawyerCaseItemBinding((LinearLayout) rootView, itemContent, itemParent,
                itemResult, itemSpace, itemTitle);
    }
    // id names the lookup that failed, for example R.id.itemSpace if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
