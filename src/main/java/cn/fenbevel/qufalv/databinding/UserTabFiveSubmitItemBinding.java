/*
 * Holds typed references to the views of the user_tab_five_submit_item layout: a LinearLayout
 * root, also exposed as itemParent, two ImageViews and three TextViews. Both inflate overloads
 * inflate the layout detached, attach it by hand when asked, and pass the root to bind. bind
 * checks the five children in a fixed order and constructs the binding only when all of them
 * exist, so every public field is non-null.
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

public final class UserTabFiveSubmitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNumber;

  /**
   * Refers to the same object as rootView; bind casts the root into it instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTitle;

  private UserTabFiveSubmitItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull TextView itemNumber, @NonNull LinearLayout itemParent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemNumber = itemNumber;
    this.itemParent = itemParent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveSubmitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveSubmitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attachToParent true requires it to be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.user_tab_five_submit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveSubmitItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so the order sets which id is reported: a layout missing
      // both itemAvatar and itemTitle reports itemAvatar.
      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // The root fills itemParent; a non-LinearLayout root throws ClassCastException here, after
      // the four lookups above succeed and before itemTitle is checked.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The same cast feeds rootView, so rootView and itemParent are one object.
      return new UserTabFiveSubmitItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemNumber, itemParent, itemTitle);
    }
    // id holds the failed lookup, and the message carries its resource name, such as
    // cn.fenbevel.qufalv:id/itemNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
