/*
 * Holds typed references to the nine child views of the activity_user_tab_five_order_three_comment
 * layout: an EditText, a Button, five CheckBoxes and two other views. inflate produces the tree
 * and delegates to bind. bind resolves the ids in a fixed order and either builds the instance or
 * throws with the resource name of the first missing id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveOrderThreeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText content;

  /**
   * The five CheckBoxes are separate fields with no grouping here. Any rule linking their checked
   * states is not expressed in this binding.
   */
  @NonNull
  public final CheckBox star1;

  @NonNull
  public final CheckBox star2;

  @NonNull
  public final CheckBox star3;

  @NonNull
  public final CheckBox star4;

  @NonNull
  public final CheckBox star5;

  /**
   * The constructor is private, so only bind creates instances, and only after every view has been
   * found.
   */
  private ActivityUserTabFiveOrderThreeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull EditText content, @NonNull CheckBox star1, @NonNull CheckBox star2,
      @NonNull CheckBox star3, @NonNull CheckBox star4, @NonNull CheckBox star5) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.content = content;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveOrderThreeCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveOrderThreeCommentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching to the parent,
    // when asked for, happens by hand just below.
    View root = inflater.inflate(R.layout.activity_user_tab_five_order_three_comment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveOrderThreeCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null skips the return. The code after the block
    // therefore runs only when a view is missing, with id naming it.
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

      id = R.id.content;
      // Typed as EditText, so getText needs no cast. A view of another class under this id throws
      // a ClassCastException rather than the missing-view error.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.star1;
      CheckBox star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      CheckBox star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      CheckBox star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      CheckBox star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      CheckBox star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityUserTabFiveOrderThreeCommentBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, content, star1, star2, star3, star4, star5);
    }
    // For example, if only star5 were absent, all earlier lookups pass, id ends as the star5 id,
    // and the message ends in id/star5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
