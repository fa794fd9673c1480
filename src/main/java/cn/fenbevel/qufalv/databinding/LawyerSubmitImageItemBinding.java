/*
 * Wraps the lawyer_submit_image_item layout, a LinearLayout root holding ImageViews itemClear and
 * itemImage and a ConstraintLayout itemParent. inflate creates the layout and passes its root to
 * bind. bind looks up the three children in that order and builds the binding only if every one is
 * found. The first one absent is named in a NullPointerException.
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

public final class LawyerSubmitImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClear;

  @NonNull
  public final ImageView itemImage;

  /**
   * Looked up like the other children. Because the lookup skips the root itself, this
   * ConstraintLayout must sit below the LinearLayout root and cannot be the root.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  private LawyerSubmitImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemClear,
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

  @NonNull
  public static LawyerSubmitImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerSubmitImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the layout root is returned. The parent, if any, is
    // used only to create layout params, and attaching happens by hand next, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lawyer_submit_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerSubmitImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is itemClear, itemImage, itemParent. For example, with itemImage and
      // itemParent both absent, itemClear is found, id becomes R.id.itemImage, and the message
      // names itemImage.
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

      // Reached only when all three lookups returned non-null. A ViewGroup root that is not a
      // LinearLayout fails at this cast instead.
      return new LawyerSubmitImageItemBinding((LinearLayout) rootView, itemClear, itemImage,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
