/*
 * Gives typed access to one inflated row of R.layout.lawyer_tab_one_list_item so callers can fill
 * it without repeated id lookups. Both inflate overloads inflate the layout and then call bind.
 * bind finds each required id under the root in a fixed order and builds the binding only if every
 * lookup succeeds. It throws on the first id it cannot find. All fields are final and set once in
 * the private constructor, so a binding always points at the tree it was built from. The root must
 * be a LinearLayout, and itemParent is that same root object, not a separate child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabOneListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView itemAddr;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final CardView itemAvatarParent;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final LinearLayout itemCateParent;

  @NonNull
  public final TextView itemCateSub;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemIm;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  /**
   * Holds the very same object as rootView, so any listener or property set through itemParent
   * applies to the whole row root.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTel2;

  /**
   * Private, so bind is the only way to create a binding, and bind passes a view here only after
   * its lookup returned non-null.
   */
  private LawyerTabOneListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView itemAddr, @NonNull ImageView itemAvatar,
      @NonNull CardView itemAvatarParent, @NonNull TextView itemButton, @NonNull TextView itemCate,
      @NonNull LinearLayout itemCateParent, @NonNull TextView itemCateSub,
      @NonNull TextView itemContact, @NonNull TextView itemDate, @NonNull TextView itemDesc,
      @NonNull TextView itemIm, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPrice, @NonNull View itemSpace,
      @NonNull TextView itemTel, @NonNull TextView itemTel2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.itemAddr = itemAddr;
    this.itemAvatar = itemAvatar;
    this.itemAvatarParent = itemAvatarParent;
    this.itemButton = itemButton;
    this.itemCate = itemCate;
    this.itemCateParent = itemCateParent;
    this.itemCateSub = itemCateSub;
    this.itemContact = itemContact;
    this.itemDate = itemDate;
    this.itemDesc = itemDesc;
    this.itemIm = itemIm;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemSpace = itemSpace;
    this.itemTel = itemTel;
    this.itemTel2 = itemTel2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. With a null parent, LayoutInflater cannot
   * resolve the root's layout_* attributes against any container.
   */
  @NonNull
  public static LawyerTabOneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced directly for addView.
   */
  @NonNull
  public static LawyerTabOneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters while attachment is left to the
    // explicit addView below. As a result, the view handed to bind is always the item root, never
    // the parent.
    View root = inflater.inflate(R.layout.lawyer_tab_one_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout lacking a required id throws even though the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LawyerTabOneListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. When
    // every lookup succeeds, the block ends in return, so control never falls through to the
    // throw.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.itemAddr;
      TextView itemAddr = ViewBindings.findChildViewById(rootView, id);
      if (itemAddr == null) {
        break missingId;
      }

      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemAvatarParent;
      CardView itemAvatarParent = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarParent == null) {
        break missingId;
      }

      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemCateParent;
      LinearLayout itemCateParent = ViewBindings.findChildViewById(rootView, id);
      if (itemCateParent == null) {
        break missingId;
      }

      id = R.id.itemCateSub;
      TextView itemCateSub = ViewBindings.findChildViewById(rootView, id);
      if (itemCateSub == null) {
        break missingId;
      }

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemIm;
      TextView itemIm = ViewBindings.findChildViewById(rootView, id);
      if (itemIm == null) {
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

      // No lookup is needed here because the row parent is the root itself. If the root is not a
      // LinearLayout, the cast throws ClassCastException at this point, after the first fourteen
      // lookups have passed.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.itemTel;
      TextView itemTel = ViewBindings.findChildViewById(rootView, id);
      if (itemTel == null) {
        break missingId;
      }

      id = R.id.itemTel2;
      TextView itemTel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTel2 == null) {
        break missingId;
      }

      // The same cast already succeeded for itemParent, so it cannot fail here.
      return new LawyerTabOneListItemBinding((LinearLayout) rootView, bottomLayout, itemAddr,
          itemAvatar, itemAvatarParent, itemButton, itemCate, itemCateParent, itemCateSub,
          itemContact, itemDate, itemDesc, itemIm, itemImage, itemNickname, itemParent, itemPrice,
          itemSpace, itemTel, itemTel2);
    }
    // Reached only through a break, when id holds the resource id of the first view not found. If
    // both itemAddr and itemDate were absent, only itemAddr would be named, in package:type/entry
    // form, as in ...:id/itemAddr.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time, rather than leaving a null field
    // for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
