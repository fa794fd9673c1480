/*
 * Binds the activity_user_tab_five_order_one_comment layout, an input form with an action bar and
 * back image, a Button, an EditText named content, and five CheckBox views star1 to star5 under a
 * ConstraintLayout root. inflate creates the views and hands the root to bind, which resolves the
 * nine ids in a fixed order. bind builds the instance only when all are present. This class
 * attaches no listeners or state to the views; it only exposes them.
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

public final class ActivityUserTabFiveOrderOneCommentBinding implements ViewBinding {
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
   * The five star CheckBoxes are bound as independent fields. Nothing in this class links their
   * checked states, so any rule tying them together must be applied by whatever uses the binding.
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

  private ActivityUserTabFiveOrderOneCommentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserTabFiveOrderOneCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveOrderOneCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. With attachToParent set, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_user_tab_five_order_one_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveOrderOneCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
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

      // Here the id button is cast to Button. The commentok binding casts its own button id to
      // TextView, since each binding follows the type declared in its own layout.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      // Typed as EditText, so the caller can read entered text from content directly without
      // casting.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.star1;
      // An absent id gives null and a break. A view of a different class at this id instead throws
      // ClassCastException at the assignment.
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

      // All nine views were found. The cast requires the inflated or passed root to be a
      // ConstraintLayout.
      return new ActivityUserTabFiveOrderOneCommentBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, content, star1, star2, star3, star4, star5);
    }
    // id names the first lookup that failed. For example, if only star3 is missing, the message
    // carries the resource name of R.id.star3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
