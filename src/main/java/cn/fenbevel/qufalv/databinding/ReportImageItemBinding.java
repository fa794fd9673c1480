/*
 * Wraps an image item whose LinearLayout root contains a ConstraintLayout holding the image and a
 * clear icon. inflate builds the tree and hands it to bind. bind finds all three children by id
 * and constructs the binding, or throws naming the first one not found.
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

public final class ReportImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClear;

  @NonNull
  public final ImageView itemImage;

  /**
   * A child ConstraintLayout found by lookup, distinct from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  private ReportImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemClear,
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
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller positions the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce LayoutParams. The root is attached solely by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as itemClear, itemImage, itemParent, each setting id first. If itemImage is
    // absent, id is R.id.itemImage at the throw.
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

      // itemParent carries its own id beneath the root, so it is searched for like any other child
      // instead of being cast from the root.
      id = R.id.itemParent;
      ConstraintLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ReportImageItemBinding((LinearLayout) rootView, itemClear, itemImage, itemParent);
    }
    // Names the missing view using its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
