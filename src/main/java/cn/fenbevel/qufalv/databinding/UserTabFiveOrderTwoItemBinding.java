/*
 * Holds typed references to the views of the user_tab_five_order_two_item layout: a LinearLayout
 * root, also exposed as itemParent, one ImageView and four TextViews. Both inflate overloads
 * inflate the layout detached, attach it by hand if asked, and pass the root to bind. bind looks
 * up the five children in order and builds the binding only if all of them are found, so no public
 * field is ever null.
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

public final class UserTabFiveOrderTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLook;

  @NonNull
  public final TextView itemMoney;

  /**
   * Refers to the same object as rootView; bind casts the root into this field rather than looking
   * it up.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTo;

  private UserTabFiveOrderTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemLook, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemParent, @NonNull TextView itemTime, @NonNull TextView itemTo) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLook = itemLook;
    this.itemMoney = itemMoney;
    this.itemParent = itemParent;
    this.itemTime = itemTime;
    this.itemTo = itemTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveOrderTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.user_tab_five_order_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderTwoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so a layout without both itemImage
      // and itemTo reports itemImage.
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLook;
      TextView itemLook = ViewBindings.findChildViewById(rootView, id);
      if (itemLook == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      // The root fills itemParent; a root that is not a LinearLayout throws ClassCastException
      // here, after itemImage, itemLook and itemMoney were found but before itemTime is checked.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemTo;
      TextView itemTo = ViewBindings.findChildViewById(rootView, id);
      if (itemTo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the repeated cast makes rootView and
      // itemParent one object.
      return new UserTabFiveOrderTwoItemBinding((LinearLayout) rootView, itemImage, itemLook,
          itemMoney, itemParent, itemTime, itemTo);
    }
    // id holds the lookup that failed, and the message shows its full resource name, for example
    // cn.fenbevel.qufalv:id/itemTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
