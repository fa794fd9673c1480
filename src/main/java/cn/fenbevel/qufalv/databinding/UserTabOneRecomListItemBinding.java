/*
 * Binds the user_tab_one_recom_list_item layout to typed fields for two images, three texts and
 * the LinearLayout root, which is also exposed as itemParent. inflate builds the view tree and
 * passes its root to bind; bind can also be called on a root inflated elsewhere. bind looks up
 * itemAvatar, itemImage, itemNickname, itemPraise and itemTitle in that order and throws at the
 * first one missing. A binding therefore exists only once all five are present.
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

public final class UserTabOneRecomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  /**
   * Same object as rootView, set from the root by cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPraise;

  @NonNull
  public final TextView itemTitle;

  private UserTabOneRecomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPraise, @NonNull TextView itemTitle) {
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
  public static UserTabOneRecomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabOneRecomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params; attach stays false so that bind receives the
    // item root and not parent.
    View root = inflater.inflate(R.layout.user_tab_one_recom_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so the two must be supplied together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabOneRecomListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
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

      // Assigned between lookups but needs no null check: the cast either succeeds or throws
      // ClassCastException for a root that is not a LinearLayout.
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

      // All five lookups passed, so every constructor argument is non-null, as annotated.
      return new UserTabOneRecomListItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemParent, itemPraise, itemTitle);
    }
    // Example: a missing itemPraise gives "Missing required view with ID:
    // cn.fenbevel.qufalv:id/itemPraise".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
