/*
 * Binds the user_complaint_reply_item layout: a CardView, two ImageViews and four TextViews under
 * a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up the seven
 * children in order and either returns a holder with final references to all of them or throws a
 * NullPointerException naming the first id it could not find. The instance keeps no state beyond
 * these references.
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

public final class UserComplaintReplyItemBinding implements ViewBinding {
  /**
   * The reply item's top view, returned typed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarParent;

  /**
   * An extra TextView that the comment item layout lacks; the layout must declare it.
   */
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

  /**
   * Private; reached only from bind, with seven children checked non-null.
   */
  private UserComplaintReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull TextView itemAuthor,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull TextView itemNickname,
      @NonNull ImageView itemPraise, @NonNull TextView itemPraiseNumber) {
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
  public static UserComplaintReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built for the root; the caller adds and sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserComplaintReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the reply root rather than parent.
    View root = inflater.inflate(R.layout.user_complaint_reply_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of search: avatarParent, itemAuthor, itemAvatar, itemContent, itemNickname, itemPraise,
   * itemPraiseNumber.
   */
  @NonNull
  public static UserComplaintReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // All seven children were found; the LinearLayout cast is the last step that can fail.
      return new UserComplaintReplyItemBinding((LinearLayout) rootView, avatarParent, itemAuthor,
          itemAvatar, itemContent, itemNickname, itemPraise, itemPraiseNumber);
    }
    // Example: if only itemPraiseNumber is absent, six lookups succeed, id ends as
    // R.id.itemPraiseNumber, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
