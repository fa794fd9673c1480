/*
 * Binds the single ImageView of the user_complaint_banner_item layout under a LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind checks for itemImage and either
 * returns the holder or throws a NullPointerException with that id's resource name.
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

public final class UserComplaintBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null once an instance exists, since bind throws before construction when the view
   * is absent.
   */
  @NonNull
  public final ImageView itemImage;

  private UserComplaintBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserComplaintBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserComplaintBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the item root; any attaching happens in the branch below.
    View root = inflater.inflate(R.layout.user_complaint_banner_item, parent, false);
    // A true flag with a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserComplaintBannerItemBinding bind(@NonNull View rootView) {
    // Only one view is required, so the id is used directly and no labeled block is needed.
    ImageView itemImage = ViewBindings.findChildViewById(rootView, R.id.itemImage);
    if (itemImage == null) {
      // Resolves the id to its resource name so the message identifies the view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.itemImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws after the lookup has passed.
    return new UserComplaintBannerItemBinding((LinearLayout) rootView, itemImage);
  }
}
