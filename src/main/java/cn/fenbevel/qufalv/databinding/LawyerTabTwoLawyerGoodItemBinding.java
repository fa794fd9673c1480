/*
 * Wraps one inflated item layout, whose root is a ConstraintLayout holding text views, an image
 * inside a card, and a buy label, so callers can use typed fields instead of repeated id lookups.
 * An instance comes only from inflate or bind. inflate builds the view tree and hands its root to
 * bind. bind resolves every child by id and passes them to the private constructor, so a binding
 * never exists with a view missing.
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

public final class LawyerTabTwoLawyerGoodItemBinding implements ViewBinding {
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
   * The same object as the root view, because bind takes it by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  /**
   * Private, so the only instances are the ones bind builds after every view has been found.
   */
  private LawyerTabTwoLawyerGoodItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LawyerTabTwoLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into LayoutParams, so the
    // caller must size or attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoLawyerGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so the root gets
    // LayoutParams from that container; attaching is done by hand below.
    View root = inflater.inflate(R.layout.lawyer_tab_two_lawyer_good_item, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoLawyerGoodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // missing view. For example, if itemBuy is found but itemDesc is not, id holds R.id.itemDesc
    // on exit.
    missingId: {
      id = R.id.itemBuy;
      // findChildViewById searches only below rootView, so it would not match an id set on the
      // root itself.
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

      // The root is this view, so it is cast without a lookup and id keeps its previous value. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemParent = (ConstraintLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every argument is non-null.
      return new LawyerTabTwoLawyerGoodItemBinding((ConstraintLayout) rootView, itemBuy, itemDesc,
          itemImage, itemImageParent, itemName, itemParent, itemPrice);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry, so the
    // message ends with, for example, id/itemDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
