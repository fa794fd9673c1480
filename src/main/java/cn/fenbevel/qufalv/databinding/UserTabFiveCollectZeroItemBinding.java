/*
 * Gives typed access to the views of the user_tab_five_collect_zero_item layout, a LinearLayout
 * root with two ImageViews and three TextViews. inflate builds the tree and hands its root to
 * bind, and bind can also be called on an existing tree. bind checks five children by id in order
 * and treats the root as itemParent, so a binding is returned only when all of them are present.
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

public final class UserTabFiveCollectZeroItemBinding implements ViewBinding {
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
   * Refers to the root itself, so getRoot and this field return the same object.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTitle;

  private UserTabFiveCollectZeroItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage,
      @NonNull TextView itemNickname, @NonNull TextView itemNumber,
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
  public static UserTabFiveCollectZeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes addView throw NullPointerException.
   * The inflater itself never attaches, because its own attach flag is fixed to false.
   */
  @NonNull
  public static UserTabFiveCollectZeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tab_five_collect_zero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks itemAvatar, itemImage, itemNickname and itemNumber, then casts the root for itemParent,
   * then checks itemTitle. Whichever failure comes first in that order is the one raised:
   * NullPointerException for a missing child, or ClassCastException for a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static UserTabFiveCollectZeroItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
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

      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new UserTabFiveCollectZeroItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemNumber, itemParent, itemTitle);
    }
    // id still holds the id of the failed lookup; it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
