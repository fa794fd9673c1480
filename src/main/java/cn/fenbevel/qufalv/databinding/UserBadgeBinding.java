/*
 * Binds the one-child user_badge layout, a TextView under a LinearLayout root. inflate creates the
 * tree and hands it to bind, which returns the holder or throws if userBadge is not found.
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

public final class UserBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userBadge;

  /**
   * Private; instances come only from bind, after the lookup has succeeded.
   */
  private UserBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView userBadge) {
    this.rootView = rootView;
    this.userBadge = userBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the badge root itself, even when a parent is given.
    View root = inflater.inflate(R.layout.user_badge, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBadgeBinding bind(@NonNull View rootView) {
    // With a single view there is no chain of lookups, so its id is used directly in both the
    // search and the message.
    TextView userBadge = ViewBindings.findChildViewById(rootView, R.id.userBadge);
    if (userBadge == null) {
      // Turns the id into its resource name so the exception says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.userBadge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; a different type throws a ClassCastException here.
    return new UserBadgeBinding((LinearLayout) rootView, userBadge);
  }
}
