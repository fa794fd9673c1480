/*
 * Holds the views of the user_submit_cate_cate_item layout: a TextView itemCate and a view
 * itemView inside a LinearLayout root. The inflate overloads produce the tree and pass it to bind.
 * bind resolves itemCate first and itemView second, and throws a NullPointerException naming
 * whichever is first found absent.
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

public final class UserSubmitCateCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  /**
   * Typed as plain View, so the layout may give this ID to any widget without breaking bind.
   */
  @NonNull
  public final View itemView;

  private UserSubmitCateCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCate, @NonNull View itemView) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubmitCateCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubmitCateCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment follows explicitly when
    // requested, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_submit_cate_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubmitCateCateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemView;
      // No narrower type is expected, so any view with this ID passes this step.
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children exist.
      return new UserSubmitCateCateItemBinding((LinearLayout) rootView, itemCate, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
