/*
 * Gives code that shows the user_submit_success layout direct field access to its LinearLayout
 * root and three TextViews. The inflate overloads produce the root and delegate to bind, which
 * must find all three views under it before the private constructor stores them. If any one is
 * missing, bind throws instead, and the message names that view. Each instance keeps its view
 * references fixed for its whole life.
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

public final class UserSubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView shareButton;

  private UserSubmitSuccessBinding(@NonNull LinearLayout rootView,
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
  public static UserSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubmitSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order: activityButton, backButton, shareButton. The first null breaks
    // out with id still naming that view, so if backButton is absent, shareButton is never
    // searched and the message names backButton only.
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

      // The cast requires the layout root to be a LinearLayout; a root of another type fails here
      // with a ClassCastException rather than with the missing-view exception below.
      return new UserSubmitSuccessBinding((LinearLayout) rootView, activityButton, backButton,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
