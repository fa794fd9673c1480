/*
 * Binds the fragment_user_tab_four layout to typed final fields: a text view named actionBar, a
 * nested FrameLayout, two number text views, two tabs each with an image and a text, and several
 * plain views. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * thirteen required children in alphabetical id order and throws with the first missing one's
 * resource name. When all of them are found, it constructs the object around the root cast to
 * FrameLayout, which getRoot later returns.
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

public final class FragmentUserTabFourBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; it differs from the frameLayout field, which is a child
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBar;

  /**
   * A FrameLayout found under the root by id, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView leftNumber;

  @NonNull
  public final TextView rightNumber;

  @NonNull
  public final View shadowLine;

  /**
   * Each of the two tabs is held as a LinearLayout plus its ImageView and TextView, all required.
   */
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
   * Private, so callers obtain instances only through bind or inflate after every view was found.
   */
  private FragmentUserTabFourBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBar,
      @NonNull FrameLayout frameLayout, @NonNull TextView leftNumber, @NonNull TextView rightNumber,
      @NonNull View shadowLine, @NonNull LinearLayout tabOne, @NonNull ImageView tabOneImage,
      @NonNull TextView tabOneText, @NonNull LinearLayout tabTwo, @NonNull ImageView tabTwoImage,
      @NonNull TextView tabTwoText, @NonNull LinearLayout view1, @NonNull View view2) {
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

  /**
   * Covariant override: callers get the root as a FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTabFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are created for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; the attach happens below, so it cannot be
    // done twice.
    View root = inflater.inflate(R.layout.fragment_user_tab_four, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened here, so a failing bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFourBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the resource id of the missing view.
    int id;
    // Checks stop at the first null, in alphabetical id order; if both leftNumber and view2 were
    // absent, the message would name leftNumber.
    missingId: {
      id = R.id.actionBar;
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

      // The cast needs the inflated root itself to be a FrameLayout, or it throws
      // ClassCastException after all lookups succeed.
      return new FragmentUserTabFourBinding((FrameLayout) rootView, actionBar, frameLayout,
          leftNumber, rightNumber, shadowLine, tabOne, tabOneImage, tabOneText, tabTwo, tabTwoImage,
          tabTwoText, view1, view2);
    }
    // Gives the full resource name for the message, for example "cn.fenbevel.qufalv:id/view2" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break, so id is the id of the one view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
