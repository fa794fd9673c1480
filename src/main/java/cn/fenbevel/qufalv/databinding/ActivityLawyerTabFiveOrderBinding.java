/*
 * Holds typed references to the views of the activity_lawyer_tab_five_order layout, so callers
 * reach them without repeated findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads or passes an already inflated tree to bind. Both routes end in bind,
 * which looks up each required child by id and hands the results to the private constructor. If
 * any required view is absent, no instance is built and bind throws, so every field of a returned
 * binding refers to a real view.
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

public final class ActivityLawyerTabFiveOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The four tabs follow one pattern: a LinearLayout container, a number TextView and a text
   * TextView, each found under its own id.
   */
  @NonNull
  public final LinearLayout tabFour;

  @NonNull
  public final TextView tabFourNumber;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final TextView tabOneNumber;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final TextView tabThreeNumber;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final TextView tabTwoNumber;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found. The constructor stores the references without further checks.
   */
  private ActivityLawyerTabFiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout tabFour,
      @NonNull TextView tabFourNumber, @NonNull TextView tabFourText, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneNumber, @NonNull TextView tabOneText, @NonNull LinearLayout tabThree,
      @NonNull TextView tabThreeNumber, @NonNull TextView tabThreeText,
      @NonNull LinearLayout tabTwo, @NonNull TextView tabTwoNumber, @NonNull TextView tabTwoText,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.frameLayout = frameLayout;
    this.tabFour = tabFour;
    this.tabFourNumber = tabFourNumber;
    this.tabFourText = tabFourText;
    this.tabOne = tabOne;
    this.tabOneNumber = tabOneNumber;
    this.tabOneText = tabOneText;
    this.tabThree = tabThree;
    this.tabThreeNumber = tabThreeNumber;
    this.tabThreeText = tabThreeText;
    this.tabTwo = tabTwo;
    this.tabTwoNumber = tabTwoNumber;
    this.tabTwoText = tabTwoText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityLawyerTabFiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching makes inflate return the parent instead
    // of the layout root, and bind needs the layout root. The parent is used only to build layout
    // params, and any attaching is done separately by addView. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in this order. For example, if actionBar and backImage are found but frameLayout is
    // not, id still holds R.id.frameLayout when the block exits.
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

      id = R.id.tabFour;
      LinearLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.tabFourNumber;
      TextView tabFourNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabFourNumber == null) {
        break missingId;
      }

      id = R.id.tabFourText;
      TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
      if (tabFourText == null) {
        break missingId;
      }

      id = R.id.tabOne;
      LinearLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabOneNumber;
      TextView tabOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabOneNumber == null) {
        break missingId;
      }

      id = R.id.tabOneText;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.tabThree;
      LinearLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabThreeNumber;
      TextView tabThreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeNumber == null) {
        break missingId;
      }

      id = R.id.tabThreeText;
      TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      LinearLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabTwoNumber;
      TextView tabTwoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoNumber == null) {
        break missingId;
      }

      id = R.id.tabTwoText;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the root of the bound
      // tree to be a ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityLawyerTabFiveOrderBinding((ConstraintLayout) rootView, actionBar, backImage,
          frameLayout, tabFour, tabFourNumber, tabFourText, tabOne, tabOneNumber, tabOneText,
          tabThree, tabThreeNumber, tabThreeText, tabTwo, tabTwoNumber, tabTwoText, view1);
    }
    // Turns the numeric id into its resource name so the message says which view is missing. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
