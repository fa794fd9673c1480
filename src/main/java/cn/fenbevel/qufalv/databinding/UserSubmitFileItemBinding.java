/*
 * Gives typed access to the user_submit_file_item layout, whose root is a ConstraintLayout rather
 * than a LinearLayout. The root holds three ImageViews (add, itemClear, itemImage), a TextView
 * itemName, and two ConstraintLayouts, itemView1 and itemView2. Both inflate overloads end in
 * bind. bind resolves all six children in declaration order and throws a NullPointerException
 * naming the first one missing. A returned instance therefore has every field non-null.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserSubmitFileItemBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, matching the narrowed return type of getRoot below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView itemClear;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Both this view and itemView2 must be ConstraintLayouts under the root; another widget type
   * with the same ID throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout itemView1;

  @NonNull
  public final ConstraintLayout itemView2;

  private UserSubmitFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView itemClear, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull ConstraintLayout itemView1, @NonNull ConstraintLayout itemView2) {
    this.rootView = rootView;
    this.add = add;
    this.itemClear = itemClear;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemView1 = itemView1;
    this.itemView2 = itemView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubmitFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); no parent layout parameters apply to the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubmitFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so it never happens twice. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.user_submit_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubmitFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order add, itemClear, itemImage, itemName, itemView1, itemView2.
      // Example: if itemName and itemView2 are both absent, the error names itemName, because the
      // block is left at the fourth check.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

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

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemView1;
      ConstraintLayout itemView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemView1 == null) {
        break missingId;
      }

      id = R.id.itemView2;
      ConstraintLayout itemView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemView2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six lookups succeed. An inflated root of
      // another type fails here with ClassCastException.
      return new UserSubmitFileItemBinding((ConstraintLayout) rootView, add, itemClear, itemImage,
          itemName, itemView1, itemView2);
    }
    // id holds the last ID assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
