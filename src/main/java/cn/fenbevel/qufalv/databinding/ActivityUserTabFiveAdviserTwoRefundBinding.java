/*
 * Binds the activity_user_tab_five_adviser_two_refund layout. It exposes an action bar and back
 * image, a Button, two EditText inputs named content and reason, a RecyclerView named
 * imageRecyclerView, and a TextView named money. inflate creates the view tree and calls bind.
 * bind looks up the seven ids one after another and builds the object only once all have been
 * found. Nothing here reads or writes the inputs' text; callers work with it through the public
 * fields after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveAdviserTwoRefundBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView money;

  @NonNull
  public final EditText reason;

  /**
   * Private, and called only by bind after all seven lookups succeeded, so none of the fields can
   * be null.
   */
  private ActivityUserTabFiveAdviserTwoRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull EditText content, @NonNull RecyclerView imageRecyclerView, @NonNull TextView money,
      @NonNull EditText reason) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.content = content;
    this.imageRecyclerView = imageRecyclerView;
    this.money = money;
    this.reason = reason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveAdviserTwoRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached, so the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveAdviserTwoRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false, and attaching is done by hand below. This way bind inspects
    // the inflated root rather than the parent. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_tab_five_adviser_two_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveAdviserTwoRefundBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first failure skips all later ones. id therefore
    // names the earliest missing view, not all of them.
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
      // The result lands in an EditText local. A different widget type under this id in the layout
      // causes a ClassCastException here rather than the missing-view error.
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, even though every child lookup
      // succeeded.
      return new ActivityUserTabFiveAdviserTwoRefundBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, content, imageRecyclerView, money, reason);
    }
    // Example: if actionBar through content are found but imageRecyclerView is absent, the fifth
    // check breaks. id stays R.id.imageRecyclerView, and the exception names it in the form
    // package:id/imageRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
