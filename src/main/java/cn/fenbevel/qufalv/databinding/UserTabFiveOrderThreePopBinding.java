/*
 * Wraps the user_tab_five_order_three_pop layout, whose binding exposes only its LinearLayout root
 * and no child views. Both inflate overloads end in bind, which only checks and casts the root.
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

public final class UserTabFiveOrderThreePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserTabFiveOrderThreePopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveOrderThreePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderThreePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.user_tab_five_order_three_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderThreePopBinding bind(@NonNull View rootView) {
    // This names the argument in the exception before the cast; a root of any other view type
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserTabFiveOrderThreePopBinding((LinearLayout) rootView);
  }
}
