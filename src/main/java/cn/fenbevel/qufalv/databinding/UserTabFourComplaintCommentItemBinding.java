/*
 * Holds typed references to the views of one comment row: a LinearLayout root containing an avatar
 * image, a second image, and nickname, content and time text views. Both inflate overloads build
 * the view tree and pass it to bind. bind can also be called on a view tree that was inflated
 * elsewhere. It finds each child by id and calls the private constructor only after all of them
 * are found, so every field of a returned instance is non-null.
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

public final class UserTabFourComplaintCommentItemBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is private so callers reach the root only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  /**
   * This constructor is private, so instances come only from bind, after all five lookups have
   * succeeded.
   */
  private UserTabFourComplaintCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull ImageView itemImage,
      @NonNull TextView itemNickname, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static UserTabFourComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFourComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params shape the root, but does not attach here. With
    // attach set to true, the inflater would return the parent instead of the row root, and bind
    // needs the row root.
    View root = inflater.inflate(R.layout.user_tab_four_complaint_comment_item, parent, false);
    // When attachToParent is true, parent must not be null, or this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFourComplaintCommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new UserTabFourComplaintCommentItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemImage, itemNickname, itemTime);
    }
    // This is reached only through a break, with id holding the first id that was not found. For
    // example, if itemAvatar exists but itemContent does not, the message names itemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
