/*
 * Binds the activity_lawyer_tab_five_caseadd layout: two EditText fields named content and result,
 * a cate TextView, a cateParent LinearLayout, a button, a back image and two LinearLayout holders.
 * Callers get an instance from inflate, which reads the layout and calls bind, or from bind
 * directly on a tree inflated elsewhere. bind finds all eight views or throws, naming the first ID
 * it lacks.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Every field is final and is assigned once in the private constructor, so the view references
 * cannot be swapped after bind.
 */
@SuppressWarnings("PMD")
public final class ActivityLawyerTabFiveCaseaddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  /**
   * cate and cateParent stand alone: unlike the prefixed groups in the auth binding, no ImageView
   * is paired with them here.
   */
  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText result;

  @NonNull
  public final LinearLayout view1;

  /**
   * The parameter order must match the call at the end of bind. content and result are both
   * EditText, so swapping them there would compile but bind each field to the other's view.
   */
  private ActivityLawyerTabFiveCaseaddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull EditText content,
      @NonNull EditText result, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.content = content;
    this.result = result;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The root then has no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_caseadd, parent, false);
    // Needs a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseaddBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by name.
    int id;
    // Lookups follow the order actionBar, backImage, button, cate, cateParent, content, result,
    // view1, so if both cate and result are absent, the message names cate.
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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.result;
      EditText result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root type,
      // even after all eight lookups have passed.
      return new ActivityLawyerTabFiveCaseaddBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, cate, cateParent, content, result, view1);
    }
    // Reached only through a break. Renders the numeric ID as its resource name, for example
    // "cn.fenbevel.qufalv:id/cate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
