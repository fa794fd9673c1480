/*
 * Binds the user_chat_item layout: three TextViews and an ImageView under a LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind looks up all four children
 * in a fixed order and returns a holder with final references, or throws a NullPointerException
 * naming the first missing id. The left content view and the right-hand views are all required, so
 * each layout variant that uses this binding must declare all four ids.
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

public final class UserChatItemBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot for adding to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLeftContent;

  @NonNull
  public final ImageView itemRightAvatar;

  @NonNull
  public final TextView itemRightContent;

  @NonNull
  public final TextView itemRightNickname;

  /**
   * Private; bind guarantees each argument is non-null before calling it.
   */
  private UserChatItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLeftContent,
      @NonNull ImageView itemRightAvatar, @NonNull TextView itemRightContent,
      @NonNull TextView itemRightNickname) {
    this.rootView = rootView;
    this.itemLeftContent = itemLeftContent;
    this.itemRightAvatar = itemRightAvatar;
    this.itemRightContent = itemRightContent;
    this.itemRightNickname = itemRightNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root without parent-derived LayoutParams until the
   * caller adds it.
   */
  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the return value is the row root rather than parent.
    View root = inflater.inflate(R.layout.user_chat_item, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: itemLeftContent, itemRightAvatar, itemRightContent,
   * itemRightNickname.
   */
  @NonNull
  public static UserChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemLeftContent;
      TextView itemLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftContent == null) {
        break missingId;
      }

      id = R.id.itemRightAvatar;
      ImageView itemRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemRightAvatar == null) {
        break missingId;
      }

      id = R.id.itemRightContent;
      TextView itemRightContent = ViewBindings.findChildViewById(rootView, id);
      if (itemRightContent == null) {
        break missingId;
      }

      id = R.id.itemRightNickname;
      TextView itemRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemRightNickname == null) {
        break missingId;
      }

      // All four children exist here, so only the LinearLayout cast of the root is left to fail.
      return new UserChatItemBinding((LinearLayout) rootView, itemLeftContent, itemRightAvatar,
          itemRightContent, itemRightNickname);
    }
    // Example: if only itemRightNickname is missing, the first three lookups pass, id ends as
    // R.id.itemRightNickname, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
