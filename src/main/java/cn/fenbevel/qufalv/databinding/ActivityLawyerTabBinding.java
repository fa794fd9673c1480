/*
 * Binds the activity_lawyer_tab layout to its ConstraintLayout root and four children: an
 * ImageView, two FrameLayouts and a Material BottomNavigationView. inflate builds the tree and
 * calls bind. bind finds each id below the root in field order and either returns a complete
 * binding or throws a NullPointerException naming the first absent id.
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

public final class ActivityLawyerTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lawyerTabSubmit;

  @NonNull
  public final FrameLayout tabFrameLayout;

  /**
   * BottomNavigationView is from the Material Components library, so inflating this layout needs
   * that dependency and a Material Components theme.
   */
  @NonNull
  public final BottomNavigationView tabNavigation;

  @NonNull
  public final FrameLayout tabNavigationParent;

  /**
   * Private, so bind is the only caller, and it passes only views it has located.
   */
  private ActivityLawyerTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lawyerTabSubmit, @NonNull FrameLayout tabFrameLayout,
      @NonNull BottomNavigationView tabNavigation, @NonNull FrameLayout tabNavigationParent) {
    this.rootView = rootView;
    this.lawyerTabSubmit = lawyerTabSubmit;
    this.tabFrameLayout = tabFrameLayout;
    this.tabNavigation = tabNavigation;
    this.tabNavigationParent = tabNavigationParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the returned view; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_lawyer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // lawyerTabSubmit is checked first, so if it is missing, the error names it even when the
      // other ids are missing too.
      id = R.id.lawyerTabSubmit;
      ImageView lawyerTabSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lawyerTabSubmit == null) {
        break missingId;
      }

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

      // Casts the root only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityLawyerTabBinding((ConstraintLayout) rootView, lawyerTabSubmit,
          tabFrameLayout, tabNavigation, tabNavigationParent);
    }
    // getResourceName yields a package:id/entry name for the failed id, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
