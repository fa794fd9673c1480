/*
 * Binds the activity_user_tab_five_order_three_refund layout to seven typed view references plus
 * its ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * resolves every id under the root and passes the views to a private constructor that stores them
 * in final fields. A layout lacking any id makes bind throw, so callers never get a binding with
 * null fields.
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

public final class ActivityUserTabFiveOrderThreeRefundBinding implements ViewBinding {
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
   * Takes the seven views by position in lookup order. The two EditText parameters, content and
   * reason, can be swapped silently.
   */
  private ActivityUserTabFiveOrderThreeRefundBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserTabFiveOrderThreeRefundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveOrderThreeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the root itself. attachToParent must come
    // with a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_user_tab_five_order_three_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * reason is checked seventh and last, so a layout missing it fails only after the six other
   * lookups have succeeded.
   */
  @NonNull
  public static ActivityUserTabFiveOrderThreeRefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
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

      // The cast happens only after every lookup passes, so the root must be a ConstraintLayout.
      return new ActivityUserTabFiveOrderThreeRefundBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, content, imageRecyclerView, money, reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
