/*
 * Binds the activity_lawyer_tab_five_set layout and exposes its fourteen id-tagged children as
 * final fields: twelve LinearLayouts, one ImageView and one Button. inflate creates the tree from
 * the layout and passes it to bind; bind can also wrap a tree already built elsewhere. bind
 * resolves all fourteen ids in a fixed sequence and constructs the binding only when every one is
 * present, so any instance it returns has no null field. Adding a view means adding a field, a
 * constructor parameter and a lookup in bind together.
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

public final class ActivityLawyerTabFiveSetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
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
   * Twelve of these parameters are LinearLayouts, so the call in bind must list arguments in
   * exactly this order; a swapped pair would still type-check and silently bind the wrong views to
   * fields.
   */
  private ActivityLawyerTabFiveSetBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLawyerTabFiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root receives no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the line below so it happens only on request; parent still informs
    // layout parameters, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Fourteen lookups run in field order; the first one returning null breaks out with id left
    // pointing at it, so later views are never searched.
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

      // Every argument after the cast root is a local checked non-null above, which is what makes
      // the constructor's NonNull parameters hold.
      return new ActivityLawyerTabFiveSetBinding((ConstraintLayout) rootView, actionBar,
          agreementLayout, backImage, bindLayout, button, feedbackLayout, helpLayout, logoffLayout,
          passwordLayout, phoneLayout, privacyLayout, pushLayout, ruleLayout, view1);
    }
    // Example: if phoneLayout is missing, the nine lookups before it succeed, id ends as
    // R.id.phoneLayout, the remaining four are skipped, and this converts the id to its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
