/*
 * Binds the user_tab_two_complaint_cate_item layout, a LinearLayout root holding an itemName
 * TextView, to typed fields. inflate creates the view tree and calls bind. bind can also be used
 * on a root obtained elsewhere, and it throws a NullPointerException when itemName is absent.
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

public final class UserTabTwoComplaintCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  private UserTabTwoComplaintCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabTwoComplaintCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabTwoComplaintCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the new root; any parent only supplies layout
    // params to it.
    View root = inflater.inflate(R.layout.user_tab_two_complaint_cate_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabTwoComplaintCateItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemParent is the root itself, so it and getRoot return the same LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserTabTwoComplaintCateItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    // Reached only when itemName is missing, giving "Missing required view with ID:
    // cn.fenbevel.qufalv:id/itemName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
