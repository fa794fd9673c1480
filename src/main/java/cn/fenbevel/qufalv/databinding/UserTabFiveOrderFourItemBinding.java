/*
 * Maps the views of the user_tab_five_order_four_item layout to typed final fields. The layout has
 * a LinearLayout root, an inner LinearLayout, an ImageView and eight TextViews. inflate creates
 * the tree and calls bind. bind resolves ten children by id in a fixed order and assigns the root
 * itself to itemParent. The first child that cannot be found stops bind with a
 * NullPointerException naming its resource id, so a returned binding has every field set.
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

public final class UserTabFiveOrderFourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, distinct from itemParent, which is the root.
   */
  @NonNull
  public final LinearLayout itemAction;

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
  public final TextView itemMoney;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so every instance comes through bind after all ten lookups have succeeded.
   */
  private UserTabFiveOrderFourItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull ImageView itemAvatar, @NonNull TextView itemCancel,
      @NonNull TextView itemCate, @NonNull TextView itemComment, @NonNull TextView itemContact,
      @NonNull TextView itemMoney, @NonNull LinearLayout itemParent, @NonNull TextView itemStatus,
      @NonNull TextView itemTel, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAvatar = itemAvatar;
    this.itemCancel = itemCancel;
    this.itemCate = itemCate;
    this.itemComment = itemComment;
    this.itemContact = itemContact;
    this.itemMoney = itemMoney;
    this.itemParent = itemParent;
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
  public static UserTabFiveOrderFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's root; parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.user_tab_five_order_four_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderFourItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    // A break from any failed lookup lands after this block; falling through to the return means
    // all ten children exist.
    missingId: {
      id = R.id.itemAction;
      LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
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

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      // This step has no lookup and cannot fail. id keeps itemMoney's id until itemStatus is
      // looked up.
      LinearLayout itemParent = (LinearLayout) rootView;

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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new UserTabFiveOrderFourItemBinding((LinearLayout) rootView, itemAction, itemAvatar,
          itemCancel, itemCate, itemComment, itemContact, itemMoney, itemParent, itemStatus, itemTel,
          itemTime);
    }
    // Builds the message from the failing id's resource name, for example a name ending in
    // id/itemTel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
