/*
 * Binds a LinearLayout-rooted layout with eight required children: two images, author, content,
 * nickname, time and title texts, and a plain View for the line. The inflate methods build the
 * tree from the layout resource and pass its root to bind. Bind resolves every child by id, in
 * alphabetical order of the ids, and builds the instance through the private constructor only when
 * all eight are found. Callers then read the children straight from the public final fields.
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

public final class LawyerTabFourReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  /**
   * Typed as View, so bind accepts any view class under this id; only the id has to match.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  private LawyerTabFourReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAuthor, @NonNull ImageView itemAvatar, @NonNull TextView itemContent,
      @NonNull ImageView itemImage, @NonNull View itemLine, @NonNull TextView itemNickname,
      @NonNull TextView itemTime, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAuthor = itemAuthor;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemLine = itemLine;
    this.itemNickname = itemNickname;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFourReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFourReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that the returned binding always wraps the layout's
    // root. Passing true here would make inflate return the parent.
    View root = inflater.inflate(R.layout.lawyer_tab_four_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFourReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in a row and the first null ends them. For example, if both itemLine and
    // itemTitle are missing, id holds R.id.itemLine at the break, so only itemLine is reported.
    missingId: {
      id = R.id.itemAuthor;
      TextView itemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthor == null) {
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

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemLine;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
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

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws a ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new LawyerTabFourReplyItemBinding((LinearLayout) rootView, itemAuthor, itemAvatar,
          itemContent, itemImage, itemLine, itemNickname, itemTime, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
