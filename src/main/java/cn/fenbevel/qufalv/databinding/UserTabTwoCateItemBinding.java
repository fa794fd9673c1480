/*
 * Binds the user_tab_two_cate_item layout to typed fields: its itemName TextView and its
 * LinearLayout root, which is exposed both through getRoot and as itemParent. inflate builds the
 * view and calls bind, which throws a NullPointerException if itemName is missing.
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

public final class UserTabTwoCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  private UserTabTwoCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent) {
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
  public static UserTabTwoCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabTwoCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout params while
    // still returning the root for bind.
    View root = inflater.inflate(R.layout.user_tab_two_cate_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabTwoCateItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root cast also decides whether bind succeeds: a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserTabTwoCateItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    // The message uses the resource name, e.g. cn.fenbevel.qufalv:id/itemName, instead of the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
