/*
 * Binds the user_tab_five_lawyer_case_item layout, whose root LinearLayout doubles as itemParent
 * and holds three TextViews and one plain View, itemSpace. inflate creates the tree and passes its
 * root to bind. bind looks up the four children in field order, casting the root between the first
 * and second lookup. It builds the binding only when all four exist.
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

public final class UserTabFiveLawyerCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemResult;

  /**
   * Typed only as View, so it exposes no widget-specific methods; bind checks only that it is
   * present.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemTitle;

  private UserTabFiveLawyerCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull LinearLayout itemParent,
      @NonNull TextView itemResult, @NonNull View itemSpace, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemParent = itemParent;
    this.itemResult = itemResult;
    this.itemSpace = itemSpace;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static UserTabFiveLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tab_five_lawyer_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Possible failures, in order: NullPointerException for a missing itemContent, then
   * ClassCastException for a root that is not a LinearLayout, then NullPointerException for a
   * missing itemResult, itemSpace or itemTitle.
   */
  @NonNull
  public static UserTabFiveLawyerCaseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // No lookup: itemParent is the root itself, so it is present whenever bind is called.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemResult;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // rootView appears twice, once as the private root and once as itemParent.
      return new UserTabFiveLawyerCaseItemBinding((LinearLayout) rootView, itemContent, itemParent,
          itemResult, itemSpace, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
