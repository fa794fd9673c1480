/*
 * Wraps the views of the share_good_item layout so callers use typed fields instead of id lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind finds six required
 * children (two ImageViews, three TextViews and a nested LinearLayout) and stores them with the
 * root in a new instance, or throws naming the first id it could not find. An instance holds no
 * other state, and its fields never change after construction.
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

public final class ShareGoodItemBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMarketPrice;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked non-null.
   */
  private ShareGoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheck,
      @NonNull ImageView itemImage, @NonNull TextView itemMarketPrice, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemImage = itemImage;
    this.itemMarketPrice = itemMarketPrice;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes, and
   * the caller must attach the view itself.
   */
  @NonNull
  public static ShareGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent;
    // the parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.share_good_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one not found under rootView.
   */
  @NonNull
  public static ShareGoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemCheck;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemMarketPrice;
      TextView itemMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMarketPrice == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemParent;
      LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so a missing child is reported before a wrong
      // root type would be.
      return new ShareGoodItemBinding((LinearLayout) rootView, itemCheck, itemImage,
          itemMarketPrice, itemName, itemParent, itemPrice);
    }
    // Example: if itemCheck is found but itemImage is not, id still holds R.id.itemImage, the
    // other four views are never searched, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
