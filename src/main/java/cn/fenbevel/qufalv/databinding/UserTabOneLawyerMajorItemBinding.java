/*
 * Binds the user_tab_one_lawyer_major_item layout, whose LinearLayout root doubles as itemParent,
 * to typed fields for itemName and itemSpace. inflate creates the layout and calls bind, which
 * looks up the two children in that order and throws with the resource name of the first one
 * missing.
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

public final class UserTabOneLawyerMajorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final View itemSpace;

  private UserTabOneLawyerMajorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabOneLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabOneLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the inflated root, not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_tab_one_lawyer_major_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabOneLawyerMajorItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, since itemParent is the root; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // Only reached when both itemName and itemSpace were found.
      return new UserTabOneLawyerMajorItemBinding((LinearLayout) rootView, itemName, itemParent,
          itemSpace);
    }
    // The message names the first view not found, as package:id/name, e.g.
    // cn.fenbevel.qufalv:id/itemSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
