/*
 * Wraps the user_tab_five_lawyer_major_item layout, a LinearLayout root holding a TextView and two
 * plain View children, in a binding with final typed fields. inflate builds the tree and passes it
 * to bind. bind finds itemName, itemSpace1 and itemSpace2 by id and reuses the root as itemParent.
 * A missing child makes bind throw with that child's resource name.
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

public final class UserTabFiveLawyerMajorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  /**
   * Typed only as View, so any widget class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View itemSpace1;

  @NonNull
  public final View itemSpace2;

  private UserTabFiveLawyerMajorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent, @NonNull View itemSpace1,
      @NonNull View itemSpace2) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemSpace1 = itemSpace1;
    this.itemSpace2 = itemSpace2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.user_tab_five_lawyer_major_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveLawyerMajorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemParent is the root itself, found by casting rather than by id, so it is the same
      // object that getRoot returns.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemSpace1;
      View itemSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace1 == null) {
        break missingId;
      }

      id = R.id.itemSpace2;
      View itemSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace2 == null) {
        break missingId;
      }

      return new UserTabFiveLawyerMajorItemBinding((LinearLayout) rootView, itemName, itemParent,
          itemSpace1, itemSpace2);
    }
    // Reached only after a break, with id naming the missing child; the message carries that
    // child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
