/*
 * Binds the user_tab_five_order_one_pop layout and exposes only its LinearLayout root, so the
 * binding is a thin typed wrapper. bind performs no child lookups.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.fenbevel.qufalv.R;

import java.util.Objects;

public final class UserTabFiveOrderOnePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserTabFiveOrderOnePopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveOrderOnePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderOnePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_order_one_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderOnePopBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when given null. No child ids are
    // checked, but the cast below still requires a LinearLayout root.
    Objects.requireNonNull(rootView, "rootView");

    return new UserTabFiveOrderOnePopBinding((LinearLayout) rootView);
  }
}
