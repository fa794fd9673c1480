/*
 * Gives typed access to a row of R.layout.lawyer_tab_two_detail_comment_item. The row holds an
 * avatar CardView, the iteOpen layout, avatar and praise image views, content, nickname and
 * praise-count text views, and a nested RecyclerView. Both inflate overloads inflate the layout
 * and call bind. bind looks up all eight ids in order and throws on the first missing one; the
 * root must be a LinearLayout. This class stores references only: it sets no adapter, text or
 * listener on any view.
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

public final class LawyerTabTwoDetailCommentItemBinding implements ViewBinding {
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
   * Only the reference is kept; nothing in this class gives the nested list an adapter or a layout
   * manager.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Called only from bind, with every view already confirmed non-null.
   */
  private LawyerTabTwoDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull LinearLayout iteOpen,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent,
      @NonNull TextView itemNickname, @NonNull ImageView itemPraise,
      @NonNull TextView itemPraiseNumber, @NonNull RecyclerView itemRecyclerView) {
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
  public static LawyerTabTwoDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned binding always wraps the item root.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_two_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoDetailCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The eight ids are tried from avatarParent to itemRecyclerView. The first null ends the
    // block, so later ids are never checked.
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

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view error.
      return new LawyerTabTwoDetailCommentItemBinding((LinearLayout) rootView, avatarParent,
          iteOpen, itemAvatar, itemContent, itemNickname, itemPraise, itemPraiseNumber,
          itemRecyclerView);
    }
    // Reached only by a break; id is the first id not found. getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
