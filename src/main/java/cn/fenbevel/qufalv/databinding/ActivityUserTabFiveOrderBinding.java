/*
 * Binds the activity_user_tab_five_order layout, which has an action bar with a back image, a
 * FrameLayout, a LinearLayout named view1, and four tab groups. Each tab group is a LinearLayout
 * container plus a Number and a Text TextView. Inflating goes through bind, which resolves all
 * sixteen child ids one after another and stops at the first absent one. If all are found, bind
 * passes them positionally to the private constructor. The caller receives final, non-null fields,
 * and the root is exposed through getRoot.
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

public final class ActivityUserTabFiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * tabFour, tabFourNumber and tabFourText form one group. The same three-part pattern repeats for
   * tabOne, tabTwo and tabThree, giving twelve tab fields.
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
   * Parameters follow alphabetical id order, not tab order: tabFour comes before tabOne and
   * tabThree before tabTwo. Because the arguments are positional and many share a type, a
   * reordering here must be mirrored exactly in bind, or views are silently swapped.
   */
  private ActivityUserTabFiveOrderBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ActivityUserTabFiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by hand below. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_tab_five_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A null result means the id is absent and triggers the break. A view of the wrong class at
      // this id instead throws ClassCastException from the implicit cast.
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

      // Lookups run in the same alphabetical order as the constructor. So if tabOne and tabTwo
      // were both missing, tabOne would be the one reported, since it is checked first.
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

      // Reached only after all sixteen lookups succeed. The argument order must match the
      // constructor's parameter list one for one, and the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityUserTabFiveOrderBinding((ConstraintLayout) rootView, actionBar, backImage,
          frameLayout, tabFour, tabFourNumber, tabFourText, tabOne, tabOneNumber, tabOneText,
          tabThree, tabThreeNumber, tabThreeText, tabTwo, tabTwoNumber, tabTwoText, view1);
    }
    // id holds the value of the lookup that failed, and the exception names only that one id, even
    // if later ids would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
