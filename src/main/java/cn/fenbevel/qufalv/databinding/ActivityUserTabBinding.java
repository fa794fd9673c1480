/*
 * Binds the activity_user_tab layout: two FrameLayouts, a Material Components BottomNavigationView
 * and an ImageView, all under a ConstraintLayout root. inflate creates the tree and delegates to
 * bind. bind resolves the four ids in order and throws on the first one it cannot find, so a
 * returned object always has every field set.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityUserTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tabFrameLayout;

  /**
   * Typed with the Material Components class, so the layout must declare this id on a
   * BottomNavigationView or a subclass; any other type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final BottomNavigationView tabNavigation;

  @NonNull
  public final FrameLayout tabNavigationParent;

  @NonNull
  public final ImageView userTabSubmit;

  private ActivityUserTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tabFrameLayout, @NonNull BottomNavigationView tabNavigation,
      @NonNull FrameLayout tabNavigationParent, @NonNull ImageView userTabSubmit) {
    this.rootView = rootView;
    this.tabFrameLayout = tabFrameLayout;
    this.tabNavigation = tabNavigation;
    this.tabNavigationParent = tabNavigationParent;
    this.userTabSubmit = userTabSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The view is attached manually, so bind still
    // receives the layout's own root. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control breaks out of this block, and id keeps the resource id that
    // failed.
    missingId: {
      id = R.id.tabFrameLayout;
      FrameLayout tabFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabNavigation;
      BottomNavigationView tabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigation == null) {
        break missingId;
      }

      id = R.id.tabNavigationParent;
      FrameLayout tabNavigationParent = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationParent == null) {
        break missingId;
      }

      id = R.id.userTabSubmit;
      ImageView userTabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTabSubmit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, even after all four children
      // were found.
      return new ActivityUserTabBinding((ConstraintLayout) rootView, tabFrameLayout, tabNavigation,
          tabNavigationParent, userTabSubmit);
    }
    // Example: if tabFrameLayout and tabNavigation are found but tabNavigationParent is not, id
    // stays R.id.tabNavigationParent. The exception text ends with that id's full name, in the
    // form package:id/tabNavigationParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
