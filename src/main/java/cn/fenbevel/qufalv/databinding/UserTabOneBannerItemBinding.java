/*
 * Binds the user_tab_one_banner_item layout, whose LinearLayout root wraps a single required
 * ImageView exposed as itemImage. Callers either inflate it, optionally attaching it to a parent,
 * or bind an existing view. If itemImage is absent, bind throws a NullPointerException that names
 * the id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabOneBannerItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView itemImage;

private UserTabOneBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static UserTabOneBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    // The parent is passed only so that layout params are computed for it. Attaching is done
    // separately below, so bind always sees the item's own root.
    View view = inflater.inflate(R.layout.user_tab_one_banner_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

@NonNull
public static UserTabOneBannerItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemImage;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            break missingId;
        }
        
        return new UserTabOneBannerItemBinding((LinearLayout) rootView, itemImage);
    }
    // This is reached only when itemImage was not found, so id is always R.id.itemImage here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
