/*
 * Binds the views of layout fragment_lawyer_tab_four to typed, final fields. Both inflate
 * overloads inflate the layout, attach it to the parent only if asked, and pass the new root to
 * bind. bind looks up each required id in turn under the root. If every view is found, it builds
 * the instance through the private constructor; otherwise it throws naming the first missing id.
 * getRoot hands back the same root FrameLayout, so a fragment can inflate once and return that
 * root as its view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Holds the thirteen views of fragment_lawyer_tab_four, the lawyer twin of fragment_user_tab_four:
 * two image-and-text tabs, their two number labels and the container of the two panes. Every
 * public field is non-null once bind returns.
 */
public final class FragmentLawyerTabFourBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can narrow ViewBinding's View return type; the cast in bind is
   * what guarantees this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView leftNumber;

  @NonNull
  public final TextView rightNumber;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final ImageView tabOneImage;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final ImageView tabTwoImage;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentLawyerTabFourBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBar,
      @NonNull FrameLayout frameLayout, @NonNull TextView leftNumber,
      @NonNull TextView rightNumber, @NonNull View shadowLine, @NonNull LinearLayout tabOne,
      @NonNull ImageView tabOneImage, @NonNull TextView tabOneText, @NonNull LinearLayout tabTwo,
      @NonNull ImageView tabTwoImage, @NonNull TextView tabTwoText, @NonNull LinearLayout view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.frameLayout = frameLayout;
    this.leftNumber = leftNumber;
    this.rightNumber = rightNumber;
    this.shadowLine = shadowLine;
    this.tabOne = tabOne;
    this.tabOneImage = tabOneImage;
    this.tabOneText = tabOneText;
    this.tabTwo = tabTwo;
    this.tabTwoImage = tabTwoImage;
    this.tabTwoText = tabTwoText;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, so the
    // caller must attach it where those params are supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root; the parent only gives the root
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_four, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      // By the time addView runs, the root's LayoutParams have already been built from this parent
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFourBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was absent.
    int id;
    // A break skips the return below and falls through to the throw, so control leaves this block
    // only by returning a complete binding or by reaching the exception.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById is generic, so the assignment casts: a view with this id but another
      // class throws ClassCastException here rather than returning null.
      TextView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.leftNumber;
      TextView leftNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftNumber == null) {
        break missingId;
      }

      id = R.id.rightNumber;
      TextView rightNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightNumber == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      // Declared as plain View, so any widget with this id passes the lookup; view2 below is the
      // same.
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.tabOne;
      LinearLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabOneImage;
      ImageView tabOneImage = ViewBindings.findChildViewById(rootView, id);
      if (tabOneImage == null) {
        break missingId;
      }

      id = R.id.tabOneText;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      LinearLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabTwoImage;
      ImageView tabTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoImage == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentLawyerTabFourBinding((FrameLayout) rootView, actionBar, frameLayout,
          leftNumber, rightNumber, shadowLine, tabOne, tabOneImage, tabOneText, tabTwo,
          tabTwoImage, tabTwoText, view1, view2);
    }
    // For example, if tabOneText is the first view not found, id still holds R.id.tabOneText.
    // getResourceName then gives a package:id/tabOneText style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
