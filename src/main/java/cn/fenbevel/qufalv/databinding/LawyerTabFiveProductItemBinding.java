/*
 * Wraps a product list-item layout whose root is a ConstraintLayout, and exposes its text views,
 * two image views and a CardView as final fields. Both inflate overloads produce the view tree and
 * delegate to bind. bind looks up the seven children by id in field order and throws at the first
 * absent one, naming it. Otherwise it returns an instance whose fields are all non-null. getRoot
 * returns the ConstraintLayout itself.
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

public final class LawyerTabFiveProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final ImageView itemIcon;

  /**
   * This is the CardView looked up by its own id; bind searches for it independently of itemIcon,
   * so both must be present.
   */
  @NonNull
  public final CardView itemIconParent;

  @NonNull
  public final TextView itemPrice;

  private LawyerTabFiveProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCate, @NonNull TextView itemContent, @NonNull ImageView itemDel,
      @NonNull TextView itemEdit, @NonNull ImageView itemIcon, @NonNull CardView itemIconParent,
      @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemContent = itemContent;
    this.itemDel = itemDel;
    this.itemEdit = itemEdit;
    this.itemIcon = itemIcon;
    this.itemIconParent = itemIconParent;
    this.itemPrice = itemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and layout attributes that depend on a
    // container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, while attaching is done
    // explicitly below; this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_five_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets every lookup share one failure path. For example, if itemEdit is
    // absent, id holds R.id.itemEdit when control leaves, and itemIcon, itemIconParent and
    // itemPrice are not searched.
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemDel;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.itemEdit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemIconParent;
      CardView itemIconParent = ViewBindings.findChildViewById(rootView, id);
      if (itemIconParent == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, unlike the LinearLayout roots of the other
      // bindings here; a different root type throws ClassCastException.
      return new LawyerTabFiveProductItemBinding((ConstraintLayout) rootView, itemCate, itemContent,
          itemDel, itemEdit, itemIcon, itemIconParent, itemPrice);
    }
    // The thrown NullPointerException carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
