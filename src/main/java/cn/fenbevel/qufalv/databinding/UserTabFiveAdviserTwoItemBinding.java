/*
 * Gives code that fills one user_tab_five_adviser_two_item row direct field access to its
 * LinearLayout root and twenty-one child references: four LinearLayouts and seventeen TextViews.
 * inflate creates the tree and passes the root to bind. bind searches twenty ids in a fixed order
 * and stops at the first miss. itemParent is not searched: bind takes the root itself for it. The
 * private constructor only stores references, so each instance reflects one successful bind.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveAdviserTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemDesc1;

  @NonNull
  public final TextView itemDesc2;

  @NonNull
  public final TextView itemDesc3;

  @NonNull
  public final LinearLayout itemDescLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemOrderNo;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPaytime;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRefund;

  @NonNull
  public final TextView itemRefundReason;

  @NonNull
  public final TextView itemRefundTime;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout nameParent;

  /**
   * Reached only from bind after every lookup has succeeded; nothing here re-checks the arguments.
   */
  private UserTabFiveAdviserTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull TextView itemContact, @NonNull TextView itemDesc1,
      @NonNull TextView itemDesc2, @NonNull TextView itemDesc3,
      @NonNull LinearLayout itemDescLayout, @NonNull TextView itemName,
      @NonNull TextView itemOrderNo, @NonNull LinearLayout itemParent,
      @NonNull TextView itemPaytime, @NonNull TextView itemPrice, @NonNull TextView itemRefund,
      @NonNull TextView itemRefundReason, @NonNull TextView itemRefundTime,
      @NonNull TextView itemStatus, @NonNull TextView itemTel, @NonNull TextView itemText1,
      @NonNull TextView itemText2, @NonNull TextView itemText3, @NonNull TextView itemTime,
      @NonNull LinearLayout nameParent) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemContact = itemContact;
    this.itemDesc1 = itemDesc1;
    this.itemDesc2 = itemDesc2;
    this.itemDesc3 = itemDesc3;
    this.itemDescLayout = itemDescLayout;
    this.itemName = itemName;
    this.itemOrderNo = itemOrderNo;
    this.itemParent = itemParent;
    this.itemPaytime = itemPaytime;
    this.itemPrice = itemPrice;
    this.itemRefund = itemRefund;
    this.itemRefundReason = itemRefundReason;
    this.itemRefundTime = itemRefundTime;
    this.itemStatus = itemStatus;
    this.itemTel = itemTel;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemTime = itemTime;
    this.nameParent = nameParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_adviser_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveAdviserTwoItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Twenty lookups in field order, each setting id before it searches. If itemTel is absent, the
    // block exits on the fifteenth lookup, leaving itemText1 through nameParent unsearched.
    missingId: {
      id = R.id.itemAction;
      // The result type comes from this assignment, so a non-LinearLayout carrying the itemAction
      // id throws ClassCastException here, not the missing-view exception.
      LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemDesc1;
      TextView itemDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc1 == null) {
        break missingId;
      }

      id = R.id.itemDesc2;
      TextView itemDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc2 == null) {
        break missingId;
      }

      id = R.id.itemDesc3;
      TextView itemDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc3 == null) {
        break missingId;
      }

      id = R.id.itemDescLayout;
      LinearLayout itemDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDescLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemOrderNo;
      TextView itemOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNo == null) {
        break missingId;
      }

      // No lookup and no change to id: the root stands in for itemParent, so it can never be
      // reported missing. If the root is not a LinearLayout, this cast throws after the first
      // eight lookups and before itemPaytime is searched.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPaytime;
      TextView itemPaytime = ViewBindings.findChildViewById(rootView, id);
      if (itemPaytime == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemRefund;
      TextView itemRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemRefund == null) {
        break missingId;
      }

      id = R.id.itemRefundReason;
      TextView itemRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundReason == null) {
        break missingId;
      }

      id = R.id.itemRefundTime;
      TextView itemRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRefundTime == null) {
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

      id = R.id.itemText1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.itemText2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.itemText3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.nameParent;
      LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      // The root is cast again, for the rootView argument, so getRoot() and itemParent return the
      // same LinearLayout on every instance.
      return new UserTabFiveAdviserTwoItemBinding((LinearLayout) rootView, itemAction, itemContact,
          itemDesc1, itemDesc2, itemDesc3, itemDescLayout, itemName, itemOrderNo, itemParent,
          itemPaytime, itemPrice, itemRefund, itemRefundReason, itemRefundTime, itemStatus, itemTel,
          itemText1, itemText2, itemText3, itemTime, nameParent);
    }
    // Reached only through a break, so id holds the first lookup that returned null, for example
    // cn.fenbevel.qufalv:id/itemTel.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and both inflate overloads return bind directly, so a layout missing a view fails
    // at inflate time too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
