/*
 * Binds a layout whose LinearLayout root contains two ImageViews and a ConstraintLayout, and gives
 * callers typed access to them. inflate builds the tree and hands its root to bind. bind checks
 * itemClear, itemImage and itemParent in that order and throws on the first one missing, so a
 * returned binding always has all three.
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

/** View binding class for {@link R.layout#lawyer_tab_five_auth_image_item}. */
public final class LawyerTabFiveAuthImageItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * itemClear and itemImage are separate views with distinct ids; the binding wires no behavior to
   * either.
   */
  @NonNull public final ImageView itemClear;

  @NonNull public final ImageView itemImage;

  @NonNull public final ConstraintLayout itemParent;

  /**
   * Reached only from bind after every lookup has returned non-null.
   */
  private LawyerTabFiveAuthImageItemBinding(@NonNull LinearLayout rootView,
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
  public static LawyerTabFiveAuthImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout params apply and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAuthImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_five_auth_image_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent. The root is appended
      // as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAuthImageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Order matters for the message. If both itemClear and itemImage are missing, the break fires
    // at itemClear, so only that id is reported.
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

      return new LawyerTabFiveAuthImageItemBinding((LinearLayout) rootView, itemClear, itemImage,
          itemParent);
    }
    // Converts the id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
