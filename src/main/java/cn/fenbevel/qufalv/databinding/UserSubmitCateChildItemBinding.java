/*
 * Binds the user_submit_cate_child_item layout: a LinearLayout root that also serves as
 * itemParent, plus one child TextView, itemCate. inflate delegates to bind. bind looks up only
 * itemCate, so itemCate is the only ID a missing-view error can name.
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

public final class UserSubmitCateChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  /**
   * The root itself, exposed under a second name.
   */
  @NonNull
  public final LinearLayout itemParent;

  private UserSubmitCateChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCate, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubmitCateChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubmitCateChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root unattached unless attachToParent is true. In that case parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.user_submit_cate_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubmitCateChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById does not match the root view. A root
      // of another type throws ClassCastException here.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserSubmitCateChildItemBinding((LinearLayout) rootView, itemCate, itemParent);
    }
    // This is reached only when itemCate is missing, since itemParent never breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
