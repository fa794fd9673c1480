/*
 * Wraps a LinearLayout-rooted list item that holds an avatar image, a main image, and nickname,
 * praise and title text views. inflate builds the tree and passes it to bind. bind checks the five
 * children in order and casts the root as itemParent. It returns a fully populated binding or
 * throws a NullPointerException naming the first absent view.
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

public final class LawyerTabTwoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  /**
   * The root view itself, shared with getRoot.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPraise;

  @NonNull
  public final TextView itemTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private LawyerTabTwoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage,
      @NonNull TextView itemNickname, @NonNull LinearLayout itemParent,
      @NonNull TextView itemPraise, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPraise = itemPraise;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent and unattached, leaving the root's LayoutParams unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but is never attached to by inflate itself.
    // Attaching happens only through addView below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_two_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, this throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so it always names the view most recently sought. For
    // example, if itemAvatar and itemImage are found but itemNickname is not, id equals
    // R.id.itemNickname when control reaches the throw.
    missingId: {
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

      // No lookup here, since the root carries this view. id keeps R.id.itemNickname, and a root
      // of another type fails with ClassCastException.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPraise;
      TextView itemPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemPraise == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new LawyerTabTwoListItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemParent, itemPraise, itemTitle);
    }
    // Converts the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
