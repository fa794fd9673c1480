/*
 * Binds a small form layout with a ConstraintLayout root: an action bar, a back image, an EditText
 * named age inside a LinearLayout named ageParent, and a Button. Callers get an instance through
 * inflate, which builds the view tree and optionally attaches it, or through bind on an existing
 * tree. bind finds each view by id under the root, in field order, and throws on the first one
 * missing, so a returned instance always has all five views.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveEditAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Unlike the age field of the profile edit binding, which is a TextView, this one is an
   * EditText, so its text can be typed by the user.
   */
  @NonNull
  public final EditText age;

  @NonNull
  public final LinearLayout ageParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  private ActivityUserTabFiveEditAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull EditText age, @NonNull LinearLayout ageParent,
      @NonNull ImageView backImage, @NonNull Button button) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.age = age;
    this.ageParent = ageParent;
    this.backImage = backImage;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveEditAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveEditAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the explicit addView below decides attachment; a null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_tab_five_edit_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveEditAgeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error code below with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageParent;
      LinearLayout ageParent = ViewBindings.findChildViewById(rootView, id);
      if (ageParent == null) {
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

      // The root is cast to ConstraintLayout; a bind call with another root type throws
      // ClassCastException here.
      return new ActivityUserTabFiveEditAgeBinding((ConstraintLayout) rootView, actionBar, age,
          ageParent, backImage, button);
    }
    // getResourceName converts the failing id to its package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
