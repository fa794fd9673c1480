/*
 * Wraps the user_publish_edit_success layout, a LinearLayout root with one required TextView,
 * backButton. Both inflate overloads delegate to bind, which checks for that single child and then
 * builds the instance.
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

public final class UserPublishEditSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  private UserPublishEditSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublishEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublishEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_publish_edit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPublishEditSuccessBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed; the result is checked and the
    // error is thrown directly.
    TextView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.backButton)));
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new UserPublishEditSuccessBinding((LinearLayout) rootView, backButton);
  }
}
