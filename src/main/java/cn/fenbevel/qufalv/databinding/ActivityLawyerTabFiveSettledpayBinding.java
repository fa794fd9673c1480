/*
 * Binds the activity_lawyer_tab_five_settledpay layout, holding twelve child views as final
 * fields, among them the check images and parent rows named for Alipay and WeChat, the money texts
 * and a Button. The two inflate methods create the layout and pass its root to bind. bind looks up
 * every id in a fixed order and calls the private constructor only when none is missing. Callers
 * then take the ConstraintLayout root from getRoot and work with the public fields.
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

public final class ActivityLawyerTabFiveSettledpayBinding implements ViewBinding {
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
   * Private and unchecked: it relies on bind to pass thirteen non-null arguments, the root plus
   * twelve views.
   */
  private ActivityLawyerTabFiveSettledpayBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Creates the layout without a parent, so it stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveSettledpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams to the root while attachToRoot stays false, so the value handed to
    // bind is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_settledpay, parent, false);
    // A true flag with a null parent fails here, because addView is called with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all twelve ids among its descendants; otherwise bind
   * throws instead of returning.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledpayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. If wechatParent is the only id absent, the eleven earlier
      // lookups succeed and the message names wechatParent.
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

      id = R.id.wechatParent;
      LinearLayout wechatParent = ViewBindings.findChildViewById(rootView, id);
      if (wechatParent == null) {
        break missingId;
      }

      // Reached only with twelve non-null views; the cast of rootView throws ClassCastException if
      // the root has another type.
      return new ActivityLawyerTabFiveSettledpayBinding((ConstraintLayout) rootView, actionBar,
          alipayCheck, alipayParent, backImage, button, money, moneyLabel, moneyParent, moneySymbol,
          paytypeLabel, wechatCheck, wechatParent);
    }
    // The message joins a fixed prefix with the resource name resolved above, so each failure
    // identifies exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
