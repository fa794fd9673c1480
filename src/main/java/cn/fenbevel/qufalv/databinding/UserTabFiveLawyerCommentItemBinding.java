/*
 * Binds the user_tab_five_lawyer_comment_item layout, a LinearLayout root with eleven required
 * children. These are an avatar ImageView, five ImageViews itemStar1 to itemStar5, and five
 * TextViews, one of them named itemStar. inflate builds the tree and delegates to bind, which
 * checks each child by id in a fixed order before building the binding through the private
 * constructor. Each star image is a separate field with its own id, and the class offers no array
 * or list over them.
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

public final class UserTabFiveLawyerCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  /**
   * A TextView, unlike itemStar1 to itemStar5, which are ImageViews; the two kinds have separate
   * ids and separate fields.
   */
  @NonNull
  public final TextView itemStar;

  /**
   * One of five ImageViews, itemStar1 to itemStar5, each looked up and null-checked on its own.
   */
  @NonNull
  public final ImageView itemStar1;

  @NonNull
  public final ImageView itemStar2;

  @NonNull
  public final ImageView itemStar3;

  @NonNull
  public final ImageView itemStar4;

  @NonNull
  public final ImageView itemStar5;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Parameter order matches the field order, and bind passes its arguments in that same order.
   * Swapping two arguments of the same type, such as two star images, would still compile.
   */
  private UserTabFiveLawyerCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent,
      @NonNull TextView itemNickname, @NonNull TextView itemStar, @NonNull ImageView itemStar1,
      @NonNull ImageView itemStar2, @NonNull ImageView itemStar3, @NonNull ImageView itemStar4,
      @NonNull ImageView itemStar5, @NonNull TextView itemTime, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNickname = itemNickname;
    this.itemStar = itemStar;
    this.itemStar1 = itemStar1;
    this.itemStar2 = itemStar2;
    this.itemStar3 = itemStar3;
    this.itemStar4 = itemStar4;
    this.itemStar5 = itemStar5;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveLawyerCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with NullPointerException after
   * inflation has already run.
   */
  @NonNull
  public static UserTabFiveLawyerCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tab_five_lawyer_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in field order, and the first null stops the rest. The root is cast only at
   * construction, so a wrong root type surfaces only after all eleven children were found.
   */
  @NonNull
  public static UserTabFiveLawyerCommentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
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

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemStar;
      TextView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      // The five star lookups differ only in their id. When several stars are absent, only the
      // lowest-numbered one is reported; for example, itemStar2 is named when itemStar2 and
      // itemStar4 are both missing.
      id = R.id.itemStar1;
      ImageView itemStar1 = ViewBindings.findChildViewById(rootView, id);
      if (itemStar1 == null) {
        break missingId;
      }

      id = R.id.itemStar2;
      ImageView itemStar2 = ViewBindings.findChildViewById(rootView, id);
      if (itemStar2 == null) {
        break missingId;
      }

      id = R.id.itemStar3;
      ImageView itemStar3 = ViewBindings.findChildViewById(rootView, id);
      if (itemStar3 == null) {
        break missingId;
      }

      id = R.id.itemStar4;
      ImageView itemStar4 = ViewBindings.findChildViewById(rootView, id);
      if (itemStar4 == null) {
        break missingId;
      }

      id = R.id.itemStar5;
      ImageView itemStar5 = ViewBindings.findChildViewById(rootView, id);
      if (itemStar5 == null) {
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

      return new UserTabFiveLawyerCommentItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemNickname, itemStar, itemStar1, itemStar2, itemStar3, itemStar4,
          itemStar5, itemTime, itemTitle);
    }
    // The message names the first missing child by its full resource name, taken from the id left
    // in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
