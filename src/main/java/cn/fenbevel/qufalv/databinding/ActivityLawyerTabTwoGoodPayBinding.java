/*
 * Gives typed access to the twelve required views of the activity_lawyer_tab_two_good_pay layout.
 * The inflate overloads create the tree and pass its root to bind. bind resolves each id in turn
 * and builds the binding only when all twelve are present. Views such as alipayCheck and
 * wechatCheck arrive as separate ImageView fields with nothing linking them here, so any either-or
 * behaviour between them has to be handled by the caller.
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

/**
 * Holds references only; it never changes a view's state, and an instance exists only after every
 * lookup in bind has succeeded.
 */
public final class ActivityLawyerTabTwoGoodPayBinding implements ViewBinding {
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
   * Private and called solely from bind, which passes the views in the same order as these
   * parameters.
   */
  private ActivityLawyerTabTwoGoodPayBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLawyerTabTwoGoodPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabTwoGoodPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forces attach to false and adds the root afterwards when asked. With attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_two_good_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabTwoGoodPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching, so that when a lookup returns null and breaks out,
    // id names exactly that view.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.alipayCheck;
      // The ImageView type is applied at assignment; a different widget under this id throws
      // ClassCastException instead of the missing-view error.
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
      // Must be a Button or subclass for the assignment to succeed.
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
      // Looked up like its alipayCheck counterpart, and neither lookup depends on the other.
      ImageView wechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheck == null) {
        break missingId;
      }

      id = R.id.wechatParent;
      LinearLayout wechatParent = ViewBindings.findChildViewById(rootView, id);
      if (wechatParent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if the root passed to bind is another layout type.
      return new ActivityLawyerTabTwoGoodPayBinding((ConstraintLayout) rootView, actionBar,
          alipayCheck, alipayParent, backImage, button, money, moneyLabel, moneyParent, moneySymbol,
          paytypeLabel, wechatCheck, wechatParent);
    }
    // For example, if only moneySymbol is absent, the nine earlier lookups succeed and the message
    // carries moneySymbol's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
