/*
 * Binds the user_complaint_comment_item layout: a CardView, a LinearLayout named iteOpen, two
 * ImageViews, three TextViews and a RecyclerView under a LinearLayout root. inflate creates the
 * tree and gives it to bind. bind looks up all eight children in declaration order and constructs
 * the holder only if every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id. The nested RecyclerView is a required child, so the item layout must always
 * contain it even when the caller has nothing to list there.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserComplaintCommentItemBinding implements ViewBinding {
  /**
   * The item's root LinearLayout, distinct from iteOpen, which bind finds by its own id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final LinearLayout iteOpen;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemPraise;

  @NonNull
  public final TextView itemPraiseNumber;

  /**
   * A list nested inside this item; its adapter and layout manager are not set here and must come
   * from the caller.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Private, with eight child arguments besides the root, all verified by bind beforehand.
   */
  private UserComplaintCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull LinearLayout iteOpen,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull TextView itemNickname,
      @NonNull ImageView itemPraise, @NonNull TextView itemPraiseNumber,
      @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.iteOpen = iteOpen;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNickname = itemNickname;
    this.itemPraise = itemPraise;
    this.itemPraiseNumber = itemPraiseNumber;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller supplies LayoutParams when adding
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.user_complaint_comment_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the eight ids one at a time; the first failure skips every later lookup.
   */
  @NonNull
  public static UserComplaintCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.iteOpen;
      LinearLayout iteOpen = ViewBindings.findChildViewById(rootView, id);
      if (iteOpen == null) {
        break missingId;
      }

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

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemPraise;
      ImageView itemPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemPraise == null) {
        break missingId;
      }

      id = R.id.itemPraiseNumber;
      TextView itemPraiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPraiseNumber == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Only reached with all eight children found; the root still has to be a LinearLayout for
      // the cast.
      return new UserComplaintCommentItemBinding((LinearLayout) rootView, avatarParent, iteOpen,
          itemAvatar, itemContent, itemNickname, itemPraise, itemPraiseNumber, itemRecyclerView);
    }
    // Example: if avatarParent, iteOpen and itemAvatar are found but itemContent is not, id equals
    // R.id.itemContent, the last four views are never searched, and the message names itemContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
