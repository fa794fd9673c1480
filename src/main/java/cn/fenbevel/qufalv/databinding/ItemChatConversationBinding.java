/*
 * Binds one row of item_chat_conversation: a RelativeLayout root with an avatar ImageView and four
 * TextViews. ConversationAdapter creates one instance per ViewHolder through the three-argument
 * inflate, then on every bind writes the bean's title, last message, time, unread count and avatar
 * into these fields. bind checks the five children in alphabetical order and throws a
 * NullPointerException naming the first missing one, so the adapter can use each field without
 * null checks.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ItemChatConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView lastMessageTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * ConversationAdapter switches this view between VISIBLE and GONE by unread count, so its
   * visibility in the layout matters only until the first bind.
   */
  @NonNull
  public final TextView unreadCountTextView;

  private ItemChatConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView lastMessageTextView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView,
      @NonNull TextView unreadCountTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.lastMessageTextView = lastMessageTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The adapter calls this with attachToParent false: the RecyclerView passed as parent provides
    // layout params, and RecyclerView attaches the row itself later.
    View root = inflater.inflate(R.layout.item_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // avatarImageView is the first lookup, so a row layout missing several views reports this
      // one before any of the TextViews.
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.lastMessageTextView;
      TextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      TextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout; the adapter then uses that root
      // as the ViewHolder's itemView.
      return new ItemChatConversationBinding((RelativeLayout) rootView, avatarImageView,
          lastMessageTextView, timeTextView, titleTextView, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
