/*
 * Binds the lawyer_tab_two_detail_reply_item layout to typed fields: a CardView, two ImageViews
 * and four TextViews under a LinearLayout root. inflate creates the view tree without attaching it
 * during inflation and hands it to bind. bind resolves each of the seven children by id in a fixed
 * order and calls the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabTwoDetailReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final TextView itemAuthor;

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

  private LawyerTabTwoDetailReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull TextView itemAuthor, @NonNull ImageView itemAvatar,
      @NonNull TextView itemContent, @NonNull TextView itemNickname, @NonNull ImageView itemPraise,
      @NonNull TextView itemPraiseNumber) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.itemAuthor = itemAuthor;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNickname = itemNickname;
    this.itemPraise = itemPraise;
    this.itemPraiseNumber = itemPraiseNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoDetailReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use parent to build layout params for
    // the root; the add to parent, if requested, happens afterwards.
    View root = inflater.inflate(R.layout.lawyer_tab_two_detail_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoDetailReplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the constructor call to the throw, with id left at the failing
    // view's id. For example, a tree lacking only itemPraise reports that id, and itemPraiseNumber
    // is never looked up.
    missingId: {
      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded; the cast of the root to LinearLayout
      // happens here.
      return new LawyerTabTwoDetailReplyItemBinding((LinearLayout) rootView, avatarParent,
          itemAuthor, itemAvatar, itemContent, itemNickname, itemPraise, itemPraiseNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
