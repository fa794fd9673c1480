/*
 * Holds typed references to the views of the user_tab_five_lawyer_good_item layout, whose root is
 * a ConstraintLayout. inflate creates the view tree and hands it to bind. bind resolves six child
 * views by id and exposes the root a second time as itemParent. If any child is missing, bind
 * throws a NullPointerException naming that id rather than returning a partly filled object.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveLawyerGoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBuy;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CardView itemImageParent;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  private UserTabFiveLawyerGoodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBuy, @NonNull TextView itemDesc, @NonNull ImageView itemImage,
      @NonNull CardView itemImageParent, @NonNull TextView itemName,
      @NonNull ConstraintLayout itemParent, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemBuy = itemBuy;
    this.itemDesc = itemDesc;
    this.itemImage = itemImage;
    this.itemImageParent = itemImageParent;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. parent is
    // used only to build that root's LayoutParams.
    View root = inflater.inflate(R.layout.user_tab_five_lawyer_good_item, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveLawyerGoodItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path reports the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.itemBuy;
      TextView itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImageParent;
      CardView itemImageParent = ViewBindings.findChildViewById(rootView, id);
      if (itemImageParent == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. id still holds
      // itemName's id at this point.
      ConstraintLayout itemParent = (ConstraintLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top-level element makes this cast throw
      // ClassCastException.
      return new UserTabFiveLawyerGoodItemBinding((ConstraintLayout) rootView, itemBuy, itemDesc,
          itemImage, itemImageParent, itemName, itemParent, itemPrice);
    }
    // Resolves the id to its resource name for the message, for example a name ending in
    // id/itemPrice when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
