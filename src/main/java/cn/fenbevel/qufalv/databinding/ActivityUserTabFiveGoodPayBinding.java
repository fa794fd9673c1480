/*
 * Binds the views of the activity_user_tab_five_good_pay layout to typed final fields, so callers
 * can use them without looking each one up. A caller either calls one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up all
 * fourteen required children by ID in a fixed order. Only when every one is found does it call the
 * private constructor. Otherwise it throws a NullPointerException that names the first absent ID.
 * The object holds no state beyond these references and the root they were found under.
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

public final class ActivityUserTabFiveGoodPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
   * root to ConstraintLayout, so the layout's top element must be of that class.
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
  public final TextView desc;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyLabel;

  @NonNull
  public final LinearLayout moneyParent;

  @NonNull
  public final TextView moneySymbol;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paytypeLabel;

  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final LinearLayout wechatParent;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The argument order in bind must match this parameter order. Several parameters
   * share the TextView or LinearLayout type, so swapping two of them would still compile but wire
   * the wrong views.
   */
  private ActivityUserTabFiveGoodPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView alipayCheck,
      @NonNull LinearLayout alipayParent, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView desc, @NonNull TextView money, @NonNull TextView moneyLabel,
      @NonNull LinearLayout moneyParent, @NonNull TextView moneySymbol, @NonNull TextView name,
      @NonNull TextView paytypeLabel, @NonNull ImageView wechatCheck,
      @NonNull LinearLayout wechatParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.alipayCheck = alipayCheck;
    this.alipayParent = alipayParent;
    this.backImage = backImage;
    this.button = button;
    this.desc = desc;
    this.money = money;
    this.moneyLabel = moneyLabel;
    this.moneyParent = moneyParent;
    this.moneySymbol = moneySymbol;
    this.name = name;
    this.paytypeLabel = paytypeLabel;
    this.wechatCheck = wechatCheck;
    this.wechatParent = wechatParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view a caller
    // displays or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveGoodPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveGoodPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but passes false for
    // attaching. Attaching is done just below instead, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_tab_five_good_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveGoodPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching the descendants of rootView. The order
      // from actionBar to wechatParent decides which ID is reported when several views are
      // missing.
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // Reached only after all fourteen lookups return non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserTabFiveGoodPayBinding((ConstraintLayout) rootView, actionBar,
          alipayCheck, alipayParent, backImage, button, desc, money, moneyLabel, moneyParent,
          moneySymbol, name, paytypeLabel, wechatCheck, wechatParent);
    }
    // Example: if actionBar and alipayCheck are found but alipayParent is not, id still holds
    // R.id.alipayParent here. getResourceName then turns it into the full package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
