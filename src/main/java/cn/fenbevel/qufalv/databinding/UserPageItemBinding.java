/*
 * Binds the user_page_item layout, whose LinearLayout root holds two ImageViews (itemAvatar,
 * itemImage) and three TextViews (itemNickname, itemNumber, itemTitle). Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the children in declaration order
 * and throws on the first one it cannot find. The root is exposed twice, once through getRoot and
 * once as itemParent.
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

public final class UserPageItemBinding implements ViewBinding {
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
   * Holds the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTitle;

  private UserPageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemImage, @NonNull TextView itemNickname, @NonNull TextView itemNumber,
      @NonNull LinearLayout itemParent, @NonNull TextView itemTitle) {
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
  public static UserPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so attaching happens at most once, through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.user_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // itemParent is the root itself. findChildViewById searches only beneath the root, so the
      // root is cast here instead of being looked up. Because this cast comes before the itemTitle
      // lookup, a root that is not a LinearLayout fails here with ClassCastException, even when
      // itemTitle is also missing.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new UserPageItemBinding((LinearLayout) rootView, itemAvatar, itemImage, itemNickname,
          itemNumber, itemParent, itemTitle);
    }
    // getResourceName turns the numeric ID into a readable name for the message. Example: a
    // missing itemNumber yields "Missing required view with ID: package:id/itemNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
