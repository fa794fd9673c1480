/*
 * Holds typed references to the views of the user_tab_five_order_three_item layout, whose
 * LinearLayout root carries fourteen child views: two ImageViews, eleven TextViews and one nested
 * LinearLayout. Both inflate overloads inflate that layout without attaching it, attach it by hand
 * when asked, and pass the root to bind. bind looks up each child in a fixed order and stops at
 * the first one it cannot find. The private constructor is reached only from bind after every
 * lookup has succeeded, so no public field is ever null.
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

public final class UserTabFiveOrderThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final TextView itemAfter;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemComment;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemMoney;

  /**
   * Refers to the same object as rootView, because bind takes the root itself for this field
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPay;

  @NonNull
  public final TextView itemRefund;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  /**
   * Called only from bind, and only after all fourteen child lookups have returned non-null views.
   */
  private UserTabFiveOrderThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull TextView itemAfter, @NonNull ImageView itemAvatar,
      @NonNull TextView itemCancel, @NonNull TextView itemCate, @NonNull TextView itemComment,
      @NonNull TextView itemContact, @NonNull ImageView itemDel, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPay, @NonNull TextView itemRefund,
      @NonNull TextView itemStatus, @NonNull TextView itemTel, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAfter = itemAfter;
    this.itemAvatar = itemAvatar;
    this.itemCancel = itemCancel;
    this.itemCate = itemCate;
    this.itemComment = itemComment;
    this.itemContact = itemContact;
    this.itemDel = itemDel;
    this.itemMoney = itemMoney;
    this.itemParent = itemParent;
    this.itemPay = itemPay;
    this.itemRefund = itemRefund;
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
  public static UserTabFiveOrderThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the view
    // detached until the addView below.
    View root = inflater.inflate(R.layout.user_tab_five_order_three_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderThreeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if itemAction and itemAfter exist but
      // itemAvatar does not, the loop breaks with id equal to R.id.itemAvatar, and the later
      // lookups never run.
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

      id = R.id.itemCancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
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

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      // The root fills itemParent without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before itemPay and the later views are looked up.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPay;
      TextView itemPay = ViewBindings.findChildViewById(rootView, id);
      if (itemPay == null) {
        break missingId;
      }

      id = R.id.itemRefund;
      TextView itemRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemRefund == null) {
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

      // The same root cast is repeated for rootView, so rootView and itemParent hold one object.
      return new UserTabFiveOrderThreeItemBinding((LinearLayout) rootView, itemAction, itemAfter,
          itemAvatar, itemCancel, itemCate, itemComment, itemContact, itemDel, itemMoney,
          itemParent, itemPay, itemRefund, itemStatus, itemTel, itemTime);
    }
    // id holds the lookup that failed, and getResourceName turns it into a name such as
    // cn.fenbevel.qufalv:id/itemAvatar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
