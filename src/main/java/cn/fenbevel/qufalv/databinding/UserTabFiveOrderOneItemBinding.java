/*
 * Binds the user_tab_five_order_one_item layout to typed fields. The root is a LinearLayout
 * holding an inner LinearLayout, two ImageViews and eleven TextViews. inflate builds the tree and
 * calls bind. bind resolves fourteen children by id in alphabetical order and reuses the root as
 * itemParent. A missing child ends bind with a NullPointerException that names its resource id.
 * Once constructed, the binding's fields are final and non-null.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveOrderOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner LinearLayout found by id; it is not the root, which is exposed separately as itemParent.
   */
  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final TextView itemAfter;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final TextView itemContact;

  /**
   * One of two ImageViews in this binding, alongside itemAvatar; every other child except
   * itemAction is a TextView.
   */
  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemGood;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemOrder;

  /**
   * Same instance as rootView: bind assigns the cast root rather than searching for an id.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPay;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so only bind, after fourteen successful lookups, can create an instance.
   */
  private UserTabFiveOrderOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull TextView itemAfter, @NonNull ImageView itemAvatar,
      @NonNull TextView itemComment, @NonNull TextView itemContact, @NonNull ImageView itemDel,
      @NonNull TextView itemGood, @NonNull TextView itemMoney, @NonNull TextView itemNickname,
      @NonNull TextView itemOrder, @NonNull LinearLayout itemParent, @NonNull TextView itemPay,
      @NonNull TextView itemStatus, @NonNull TextView itemTel, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAfter = itemAfter;
    this.itemAvatar = itemAvatar;
    this.itemComment = itemComment;
    this.itemContact = itemContact;
    this.itemDel = itemDel;
    this.itemGood = itemGood;
    this.itemMoney = itemMoney;
    this.itemNickname = itemNickname;
    this.itemOrder = itemOrder;
    this.itemParent = itemParent;
    this.itemPay = itemPay;
    this.itemStatus = itemStatus;
    this.itemTel = itemTel;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveOrderOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. The parent is used only for
    // LayoutParams, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.user_tab_five_order_one_item, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderOneItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it identifies the view that was not found.
    int id;
    // Every failed lookup breaks to the code after this block; only when all fourteen succeed does
    // the return run.
    missingId: {
      // Order of lookups decides which id is reported when several are absent; itemAction is
      // checked first.
      id = R.id.itemAction;
      LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.itemAfter;
      TextView itemAfter = ViewBindings.findChildViewById(rootView, id);
      if (itemAfter == null) {
        break missingId;
      }

      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemComment;
      TextView itemComment = ViewBindings.findChildViewById(rootView, id);
      if (itemComment == null) {
        break missingId;
      }

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemDel;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.itemGood;
      TextView itemGood = ViewBindings.findChildViewById(rootView, id);
      if (itemGood == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemOrder;
      TextView itemOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrder == null) {
        break missingId;
      }

      // No lookup here, so no break is possible; id still holds itemOrder's id.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPay;
      TextView itemPay = ViewBindings.findChildViewById(rootView, id);
      if (itemPay == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTel;
      TextView itemTel = ViewBindings.findChildViewById(rootView, id);
      if (itemTel == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new UserTabFiveOrderOneItemBinding((LinearLayout) rootView, itemAction, itemAfter,
          itemAvatar, itemComment, itemContact, itemDel, itemGood, itemMoney, itemNickname,
          itemOrder, itemParent, itemPay, itemStatus, itemTel, itemTime);
    }
    // getResourceName gives the missing id's name, for example one ending in id/itemPay, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
