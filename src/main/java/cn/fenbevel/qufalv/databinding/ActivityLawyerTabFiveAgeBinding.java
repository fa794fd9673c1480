/*
 * Binds the activity_lawyer_tab_five_age layout to five typed views, including an EditText and a
 * Button, under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind
 * finds each id in a fixed order and builds the binding only if all five are present; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class ActivityLawyerTabFiveAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * bind sets no input type, filter or listener on this EditText; it only finds the view.
   */
  @NonNull
  public final EditText age;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private, so bind is the only caller, and it passes only views it has located.
   */
  private ActivityLawyerTabFiveAgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull EditText age, @NonNull ImageView backImage,
      @NonNull Button button, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.age = age;
    this.backImage = backImage;
    this.button = button;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabFiveAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout's root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_age, parent, false);
    // Requires a non-null parent when true; the view is attached before bind validates it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is actionBar, age, backImage, button, view1. For example, if only view1 is missing,
    // four lookups succeed, and the last sets id to R.id.view1 before breaking out.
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

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityLawyerTabFiveAgeBinding((ConstraintLayout) rootView, actionBar, age,
          backImage, button, view1);
    }
    // Converts the failed id to a package:id/entry name, so the message names the view rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
