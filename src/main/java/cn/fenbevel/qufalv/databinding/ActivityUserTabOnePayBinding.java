/*
 * Binds the activity_user_tab_one_pay layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up twelve views by id and hands them, with the
 * root, to the private constructor, so every instance holds a non-null reference to each of them.
 * Callers that already hold an inflated tree can call bind directly. A missing id ends bind with a
 * NullPointerException that names the id, and a root that is not a ConstraintLayout fails at a
 * cast.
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

public final class ActivityUserTabOnePayBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout instead
   * of the plain View the interface declares.
   */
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
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameters keep the alphabetical order of the fields and lookups.
   */
  private ActivityUserTabOnePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView alipayCheck,
      @NonNull LinearLayout alipayParent, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView money, @NonNull TextView moneyLabel, @NonNull LinearLayout moneyParent,
      @NonNull TextView moneySymbol, @NonNull TextView paytypeLabel,
      @NonNull ImageView wechatCheck, @NonNull LinearLayout wechatParent) {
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
  public static ActivityUserTabOnePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new root gets no layout params from a container,
    // and placing getRoot() somewhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabOnePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, because with true it would return the parent instead
    // of the layout's root, which bind could not use. The parent only supplies layout params here,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_tab_one_pay, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabOnePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id before searching, so after a break id still holds the id
    // of the view that was not found. Lookups run in field order, so if money and button are both
    // missing, button is reported.
    missingId: {
      id = R.id.actionBar;
      // The lookup's generic result is cast to LinearLayout on assignment, so a view of some other
      // class under this id throws ClassCastException instead of breaking out.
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

      return new ActivityUserTabOnePayBinding((ConstraintLayout) rootView, actionBar, alipayCheck,
          alipayParent, backImage, button, money, moneyLabel, moneyParent, moneySymbol,
          paytypeLabel, wechatCheck, wechatParent);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
