/*
 * Wraps the user_tab_one_detail_banner_item layout: a LinearLayout root holding one required
 * ImageView, itemImage. inflate builds the tree from the layout and delegates to bind. bind finds
 * the image by id and constructs the binding, or throws with the missing id in the message.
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

public final class UserTabOneDetailBannerItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView itemImage;

private UserTabOneDetailBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static UserTabOneDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static UserTabOneDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
    View view = inflater.inflate(R.layout.user_tab_one_detail_banner_item, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * rootView must be a LinearLayout with an itemImage below it. Any other root type makes the cast
 * on the return line throw ClassCastException, even when the image is found.
 */
@NonNull
public static UserTabOneDetailBannerItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
        id = R.id.itemImage;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            break missingId;
        }
        
        return new UserTabOneDetailBannerItemBinding((LinearLayout) rootView, itemImage);
    }
    // Only one lookup comes before this point, so the exception always reports itemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
