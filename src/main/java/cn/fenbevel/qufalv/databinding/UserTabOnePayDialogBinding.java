/*
 * Binds the user_tab_one_pay_dialog layout to three TextViews, activityButton, backButton and
 * shareButton, under a LinearLayout root. Callers inflate through inflate, which calls bind, or
 * bind a view they already hold. bind checks the three in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class UserTabOnePayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView shareButton;

  private UserTabOnePayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityButton, @NonNull TextView backButton,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.backButton = backButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabOnePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout params are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabOnePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the branch below, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.user_tab_one_pay_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabOnePayDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below. If backButton and shareButton
    // are both missing, the message names backButton, because it is checked first.
    missingId: {
      id = R.id.activityButton;
      TextView activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UserTabOnePayDialogBinding((LinearLayout) rootView, activityButton, backButton,
          shareButton);
    }
    // Turns the numeric id into its resource name, such as cn.fenbevel.qufalv:id/backButton, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
