/*
 * Binds the activity_user_tab_five_adviser layout: an action bar with a back image, a FrameLayout,
 * two TextViews named tabOne and tabTwo, and a LinearLayout named view1. The inflate overloads
 * build the tree and pass it on to bind. bind checks each of the six ids in a fixed sequence
 * before calling the private constructor. The result either has every field set or is never
 * returned, because a missing view ends in a NullPointerException that names it.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveAdviserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final LinearLayout view1;

  /**
   * Reached only from bind, so every argument has already been found and checked against null.
   */
  private ActivityUserTabFiveAdviserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull FrameLayout frameLayout, @NonNull TextView tabOne, @NonNull TextView tabTwo,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.frameLayout = frameLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveAdviserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The caller receives a detached root with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens in the following step so that bind is handed the
    // layout root and not the parent. The parent still shapes the root's layout parameters. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_tab_five_adviser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveAdviserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block. The code after it turns the id held
    // at that moment into the error message.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tabOne;
      TextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException despite every
      // lookup succeeding.
      return new ActivityUserTabFiveAdviserBinding((ConstraintLayout) rootView, actionBar, backImage,
          frameLayout, tabOne, tabTwo, view1);
    }
    // Example: if the first four views are found but tabTwo is missing, the fifth check breaks
    // with id equal to R.id.tabTwo. The thrown message ends with a name of the form
    // package:id/tabTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
