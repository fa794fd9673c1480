/*
 * Wraps one list-item layout whose views are an image and four text views, and exposes each of
 * them as a final field. Both inflate overloads build the layout's view tree and pass it to bind.
 * bind looks up every required child by id and creates the instance only when all of them are
 * found. If one is absent, it throws an exception naming the first missing id. getRoot returns the
 * LinearLayout at the top of the tree.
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

public final class LawyerTabFiveOrderThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLook;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTime;

  private LawyerTabFiveOrderThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemLook, @NonNull TextView itemNickname,
      @NonNull TextView itemPrice, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLook = itemLook;
    this.itemNickname = itemNickname;
    this.itemPrice = itemPrice;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveOrderThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached, so
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveOrderThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attaching is left to
    // the next step; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_order_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveOrderThreeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. For example, if itemLook is absent, id still holds R.id.itemLook
    // at the break, so the message names that view and itemNickname through itemTime are never
    // searched.
    missingId: {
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

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new LawyerTabFiveOrderThreeItemBinding((LinearLayout) rootView, itemImage, itemLook,
          itemNickname, itemPrice, itemTime);
    }
    // getResourceName turns the numeric id left by the break into the resource's full name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
