/*
 * Gives typed access to the activity_user_tab_five_set layout: a ConstraintLayout root with a back
 * image, a Button and twelve LinearLayouts, one of them named view1. Both inflate overloads end in
 * bind, which finds these fourteen children by id in the order the fields are declared and builds
 * the object only if every one is present. A missing child stops the search and raises an
 * exception naming it, so a caller never holds a partly filled instance. The fields are final and
 * public, set once from the constructor.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout logoffLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final LinearLayout ruleLayout;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private and taking the fourteen views in field order; bind is its only caller, so adding a
   * view means adding a field, a parameter here and a lookup in bind.
   */
  private ActivityUserTabFiveSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull LinearLayout agreementLayout,
      @NonNull ImageView backImage, @NonNull LinearLayout bindLayout, @NonNull Button button,
      @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout helpLayout,
      @NonNull LinearLayout logoffLayout, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout pushLayout, @NonNull LinearLayout ruleLayout,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.agreementLayout = agreementLayout;
    this.backImage = backImage;
    this.bindLayout = bindLayout;
    this.button = button;
    this.feedbackLayout = feedbackLayout;
    this.helpLayout = helpLayout;
    this.logoffLayout = logoffLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.privacyLayout = privacyLayout;
    this.pushLayout = pushLayout;
    this.ruleLayout = ruleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater attaching; a given parent only supplies layout params, and
    // attaching happens through addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_tab_five_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Example: if phoneLayout is missing, the nine views before it are found, id is then
    // R.id.phoneLayout, the null check breaks out, and the message is the fixed prefix plus that
    // id's full resource name in package:id/phoneLayout form; pushLayout and the views after it
    // are not looked up.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bindLayout;
      LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.logoffLayout;
      LinearLayout logoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoffLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.pushLayout;
      LinearLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = R.id.ruleLayout;
      LinearLayout ruleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeed; the root cast comes last, so a
      // non-ConstraintLayout root with all children present fails here with ClassCastException.
      return new ActivityUserTabFiveSetBinding((ConstraintLayout) rootView, actionBar,
          agreementLayout, backImage, bindLayout, button, feedbackLayout, helpLayout, logoffLayout,
          passwordLayout, phoneLayout, privacyLayout, pushLayout, ruleLayout, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers cannot go on with an unbound
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
