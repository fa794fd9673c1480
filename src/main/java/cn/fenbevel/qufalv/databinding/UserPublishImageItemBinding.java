/*
 * Gives typed access to the user_publish_image_item layout: a LinearLayout root containing a
 * ConstraintLayout itemParent and two ImageViews, itemImage and itemClear. inflate creates the
 * view tree and passes it to bind. bind looks the three children up in the order itemClear,
 * itemImage, itemParent and throws on the first miss. Unlike the list-row bindings whose
 * itemParent is the root, here itemParent is a descendant found by ID.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserPublishImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClear;

  @NonNull
  public final ImageView itemImage;

  /**
   * Found by ID below the root. If the view carrying this ID is not a ConstraintLayout, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  private UserPublishImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemClear, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout itemParent) {
    this.rootView = rootView;
    this.itemClear = itemClear;
    this.itemImage = itemImage;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublishImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublishImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater never adds the view
    // itself. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_publish_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPublishImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemClear;
      ImageView itemClear = ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Checked last, so this is reported only when itemClear and itemImage are both present.
      id = R.id.itemParent;
      ConstraintLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      // The root cast comes after every lookup; a layout whose root is not a LinearLayout fails
      // here instead of at inflation.
      return new UserPublishImageItemBinding((LinearLayout) rootView, itemClear, itemImage,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
