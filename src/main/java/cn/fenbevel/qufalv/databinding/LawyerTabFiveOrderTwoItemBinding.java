/*
 * Wraps a list-item layout with avatar, text, action and status views, and exposes each as a final
 * field. The inflate overloads create the view tree and pass it to bind. bind fetches the views
 * one by one in field order and stops at the first absent one. In that case it throws an exception
 * with that view's resource name. Otherwise it builds the instance, which gives callers direct
 * typed access without repeated id searches. One field, itemParent, is not looked up at all: it is
 * the root view itself.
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

public final class LawyerTabFiveOrderTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final TextView itemAgree;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemEnd;

  @NonNull
  public final TextView itemNickname;

  /**
   * This is the same object as rootView and getRoot(), because bind takes it from the root cast
   * rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemReject;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout statusParent;

  /**
   * Takes the root plus fifteen views. bind is the only caller and passes only non-null views, so
   * every field holds a view once the object exists.
   */
  private LawyerTabFiveOrderTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull TextView itemAgree, @NonNull ImageView itemAvatar,
      @NonNull TextView itemCate, @NonNull TextView itemContact, @NonNull TextView itemContent,
      @NonNull TextView itemEnd, @NonNull TextView itemNickname, @NonNull LinearLayout itemParent,
      @NonNull TextView itemPrice, @NonNull TextView itemReject, @NonNull TextView itemStatus,
      @NonNull TextView itemTel, @NonNull TextView itemTime, @NonNull LinearLayout statusParent) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAgree = itemAgree;
    this.itemAvatar = itemAvatar;
    this.itemCate = itemCate;
    this.itemContact = itemContact;
    this.itemContent = itemContent;
    this.itemEnd = itemEnd;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemReject = itemReject;
    this.itemStatus = itemStatus;
    this.itemTel = itemTel;
    this.itemTime = itemTime;
    this.statusParent = statusParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveOrderTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and layout params from a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveOrderTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; adding to the parent happens below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_order_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveOrderTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id set to that view, and the views after it are skipped.
    // For example, if itemContent is missing, the exception names itemContent, and itemEnd through
    // statusParent are never searched.
    missingId: {
      id = R.id.itemAction;
      LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.itemAgree;
      TextView itemAgree = ViewBindings.findChildViewById(rootView, id);
      if (itemAgree == null) {
        break missingId;
      }

      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemEnd;
      TextView itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // itemParent is taken from the root by cast with no lookup and no null check. A
      // non-LinearLayout root therefore fails here with ClassCastException before itemPrice is
      // searched.
      LinearLayout itemParent2 = (LinearLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemReject;
      TextView itemReject = ViewBindings.findChildViewById(rootView, id);
      if (itemReject == null) {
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

      id = R.id.statusParent;
      LinearLayout statusParent = ViewBindings.findChildViewById(rootView, id);
      if (statusParent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and itemParent refer to one
      // object.
      return new LawyerTabFiveOrderTwoItemBinding((LinearLayout) rootView, itemAction, itemAgree,
          itemAvatar, itemCate, itemContact, itemContent, itemEnd, itemNickname, itemParent2,
          itemPrice, itemReject, itemStatus, itemTel, itemTime, statusParent);
    }
    // This is reached only through a break, so id always holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
