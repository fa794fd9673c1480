/*
 * Binds the lawyer_tab_five_welfare_item layout: a LinearLayout row holding an avatar image, eight
 * text views and a nested status LinearLayout. Inflation always flows into bind, which checks ids
 * in a fixed order and stops at the first one absent, so the constructor only ever receives views
 * that were all found. itemParent is not looked up by id at all: it is the root view itself, so
 * itemParent and getRoot() return the same object. Renaming or removing any looked-up id in the
 * layout turns every bind call into an exception.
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

public final class LawyerTabFiveWelfareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Same object as rootView, taken by casting the root in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  /**
   * Nested LinearLayout found by its own id, separate from the root row.
   */
  @NonNull
  public final LinearLayout statusParent;

  private LawyerTabFiveWelfareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemCate, @NonNull TextView itemContact,
      @NonNull TextView itemContent, @NonNull TextView itemEnd, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPrice, @NonNull TextView itemStatus,
      @NonNull TextView itemTime, @NonNull LinearLayout statusParent) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemCate = itemCate;
    this.itemContact = itemContact;
    this.itemContent = itemContent;
    this.itemEnd = itemEnd;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.statusParent = statusParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false in the inflater and done by addView below; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveWelfareItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception names the
      // earliest, e.g. itemAvatar before itemCate.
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

      // findChildViewById searches the root's children and never matches the root itself, so the
      // row is taken directly by cast; this cast also throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.statusParent;
      // Inferred as LinearLayout, so a view with this id of another type fails with
      // ClassCastException rather than returning null.
      LinearLayout statusParent = ViewBindings.findChildViewById(rootView, id);
      if (statusParent == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and as itemParent, which is why the
      // two fields are the same object.
      return new LawyerTabFiveWelfareItemBinding((LinearLayout) rootView, itemAvatar, itemCate,
          itemContact, itemContent, itemEnd, itemNickname, itemParent, itemPrice, itemStatus,
          itemTime, statusParent);
    }
    // Builds the error message from the resource name of the failed id, e.g. itemTime if every
    // earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
