/*
 * Binds the upload_image_item layout: two ImageViews and a ConstraintLayout found by id under a
 * LinearLayout root. inflate creates the views and passes the root to bind. bind checks the three
 * ids in order and either builds the holder or throws a NullPointerException naming the first id
 * it could not find. After construction the fields are final and point at the same views for the
 * life of the instance.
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

public final class UploadImageItemBinding implements ViewBinding {
  /**
   * The whole inflated item; getRoot returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClear;

  @NonNull
  public final ImageView itemImage;

  /**
   * A ConstraintLayout; changing this view's class in the layout without changing the field type
   * would make the lookup below fail to compile or cast.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  private UploadImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemClear,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout itemParent) {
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

  /**
   * Inflates with a null parent and does not attach, so sizing from the root's layout_ attributes
   * is not applied.
   */
  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the result is the item root itself, which bind then casts.
    View root = inflater.inflate(R.layout.upload_image_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks itemClear, then itemImage, then itemParent; the first absent one ends the search.
   */
  @NonNull
  public static UploadImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.itemParent;
      ConstraintLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      // Only reached with all three children found; the root must be a LinearLayout or this cast
      // throws.
      return new UploadImageItemBinding((LinearLayout) rootView, itemClear, itemImage, itemParent);
    }
    // Example: with itemClear and itemImage present but itemParent absent, id equals
    // R.id.itemParent and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
