/*
 * Gives typed access to ten views of the activity_lawyer_submit_map layout: an
 * AutoCompleteTextView, a ListView, four RadioButtons, the custom SegmentedGroup and some header
 * views. inflate builds the tree and hands its root to bind. bind checks every id in a fixed order
 * and constructs the binding only if all are found; otherwise it throws a NullPointerException
 * naming the first missing id. The layout's root must be a ConstraintLayout.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.view.SegmentedGroup;

public final class ActivityLawyerSubmitMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final ListView listview;

  /**
   * Typed as TextView rather than Button, so any TextView subclass under this id passes bind.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  /**
   * Looked up under R.id.segmented_group, so the field name differs from the layout id; renaming
   * the id in the layout changes this reference.
   */
  @NonNull
  public final SegmentedGroup segmentedGroup;

  /**
   * Only bind calls this, and only with views it has found, so every field is non-null.
   */
  private ActivityLawyerSubmitMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull AutoCompleteTextView keyWord, @NonNull ListView listview,
      @NonNull TextView okButton, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull SegmentedGroup segmentedGroup) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.keyWord = keyWord;
    this.listview = listview;
    this.okButton = okButton;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.segmentedGroup = segmentedGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerSubmitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerSubmitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Deferring the attach keeps the returned view the layout's root, while passing parent still
    // lets the inflater derive layout params for it.
    View root = inflater.inflate(R.layout.activity_lawyer_submit_map, parent, false);
    // Needs a non-null parent when true; the view is added before bind has checked its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerSubmitMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if radio2 and radio3 are both absent, the checks pass through radio1, id becomes
    // R.id.radio2, that lookup returns null, and the message names radio2. radio3 and
    // segmented_group are never searched.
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

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.radio0;
      // Each radio button is a separate field. bind only requires it to lie somewhere below
      // rootView, not inside segmentedGroup.
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.segmented_group;
      SegmentedGroup segmentedGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroup == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivityLawyerSubmitMapBinding((ConstraintLayout) rootView, actionBar, backImage,
          keyWord, listview, okButton, radio0, radio1, radio2, radio3, segmentedGroup);
    }
    // Resolves the integer id to a package:id/entry name, so the error text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
