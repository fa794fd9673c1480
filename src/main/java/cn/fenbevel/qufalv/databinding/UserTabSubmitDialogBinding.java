/*
 * Binds the user_tab_submit_dialog layout, whose LinearLayout root holds two LinearLayouts,
 * submitOne and submitTwo. The root is also exposed as submitParent. inflate creates the view and
 * calls bind, which finds submitOne and then submitTwo, and throws naming the first one missing.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout submitOne;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout submitParent;

  @NonNull
  public final LinearLayout submitTwo;

  private UserTabSubmitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout submitOne, @NonNull LinearLayout submitParent,
      @NonNull LinearLayout submitTwo) {
    this.rootView = rootView;
    this.submitOne = submitOne;
    this.submitParent = submitParent;
    this.submitTwo = submitTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attaching happens in the branch below, so bind is given
    // the layout's root.
    View root = inflater.inflate(R.layout.user_tab_submit_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabSubmitDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    // Both lookups break to the shared throw. If both views are missing, submitOne is reported,
    // because it is checked first.
    missingId: {
      id = R.id.submitOne;
      LinearLayout submitOne = ViewBindings.findChildViewById(rootView, id);
      if (submitOne == null) {
        break missingId;
      }

      // No lookup is needed, since this is the root; a root of another type throws
      // ClassCastException.
      LinearLayout submitParent = (LinearLayout) rootView;

      id = R.id.submitTwo;
      LinearLayout submitTwo = ViewBindings.findChildViewById(rootView, id);
      if (submitTwo == null) {
        break missingId;
      }

      return new UserTabSubmitDialogBinding((LinearLayout) rootView, submitOne, submitParent,
          submitTwo);
    }
    // id still names the view that stopped the search, e.g. cn.fenbevel.qufalv:id/submitTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
