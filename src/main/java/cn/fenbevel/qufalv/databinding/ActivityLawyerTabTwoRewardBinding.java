/*
 * Wraps the activity_lawyer_tab_two_reward layout in an object whose public final fields point at
 * its twelve child views under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind fetches each child by id in declaration order, then either passes them to the private
 * constructor or throws at the first absent id. The alipayCheck/alipayParent and
 * wechatCheck/wechatParent views are held as independent fields. Nothing here ties a check image
 * to its row or keeps the two checks exclusive.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityLawyerTabTwoRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final LinearLayout alipayParent;

  @NonNull
  public final ImageView backImage;

  /**
   * A platform Button, so the layout must use Button or a subclass for this id; a plain TextView
   * there would fail the cast at the lookup.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyLabel;

  @NonNull
  public final LinearLayout moneyParent;

  @NonNull
  public final TextView moneySymbol;

  @NonNull
  public final TextView paytypeLabel;

  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final LinearLayout wechatParent;

  /**
   * Parameters are positional and several share a type (four LinearLayouts, four TextViews), so
   * the argument order in bind must match this list exactly; a swap still compiles and mis-wires
   * the fields.
   */
  private ActivityLawyerTabTwoRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView alipayCheck,
      @NonNull LinearLayout alipayParent, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView money, @NonNull TextView moneyLabel, @NonNull LinearLayout moneyParent,
      @NonNull TextView moneySymbol, @NonNull TextView paytypeLabel, @NonNull ImageView wechatCheck,
      @NonNull LinearLayout wechatParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.alipayCheck = alipayCheck;
    this.alipayParent = alipayParent;
    this.backImage = backImage;
    this.button = button;
    this.money = money;
    this.moneyLabel = moneyLabel;
    this.moneyParent = moneyParent;
    this.moneySymbol = moneySymbol;
    this.paytypeLabel = paytypeLabel;
    this.wechatCheck = wechatCheck;
    this.wechatParent = wechatParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabTwoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not applied; the caller supplies
    // LayoutParams when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabTwoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build matching LayoutParams
    // without adding the view; the add, if requested, happens next and throws NullPointerException
    // on a null parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_two_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabTwoRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing resource, skipping
    // every later lookup.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.alipayCheck;
      ImageView alipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.alipayParent;
      LinearLayout alipayParent = ViewBindings.findChildViewById(rootView, id);
      if (alipayParent == null) {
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

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyLabel;
      TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabel == null) {
        break missingId;
      }

      id = R.id.moneyParent;
      LinearLayout moneyParent = ViewBindings.findChildViewById(rootView, id);
      if (moneyParent == null) {
        break missingId;
      }

      id = R.id.moneySymbol;
      TextView moneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (moneySymbol == null) {
        break missingId;
      }

      id = R.id.paytypeLabel;
      TextView paytypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (paytypeLabel == null) {
        break missingId;
      }

      id = R.id.wechatCheck;
      ImageView wechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheck == null) {
        break missingId;
      }

      // When wechatParent is the only view absent, the eleven lookups before it succeed and the
      // break here sends id = R.id.wechatParent to the error path.
      id = R.id.wechatParent;
      LinearLayout wechatParent = ViewBindings.findChildViewById(rootView, id);
      if (wechatParent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise the result
      // is a ClassCastException, not the missing-view error.
      return new ActivityLawyerTabTwoRewardBinding((ConstraintLayout) rootView, actionBar,
          alipayCheck, alipayParent, backImage, button, money, moneyLabel, moneyParent, moneySymbol,
          paytypeLabel, wechatCheck, wechatParent);
    }
    // Gives a readable id, e.g. "cn.fenbevel.qufalv:id/money" when money is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child is always an exception from bind, never a null field, which is what lets
    // every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
