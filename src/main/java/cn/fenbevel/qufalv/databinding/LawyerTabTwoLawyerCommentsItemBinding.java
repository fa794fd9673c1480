/*
 * Holds typed references into the lawyer_tab_two_lawyer_comments_item layout. Under a LinearLayout
 * root sit an avatar ImageView; nickname, title, content, time and itemStar TextViews; and five
 * ImageViews numbered itemStar1 to itemStar5. The inflate overloads build the tree and hand it to
 * bind, which checks the eleven children one by one by id. bind either returns a fully populated
 * binding or throws a NullPointerException carrying the first missing id's name. It mirrors
 * LawyerTabTwoLawyerCommentItemBinding field for field, and only the inflated layout resource
 * differs.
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

public final class LawyerTabTwoLawyerCommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  /**
   * The TextView itemStar and the ImageViews itemStar1 to itemStar5 are looked up by six different
   * ids, so removing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final TextView itemStar;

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
   * All twelve views arrive already checked for null by bind, which is the only caller.
   */
  private LawyerTabTwoLawyerCommentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull TextView itemNickname,
      @NonNull TextView itemStar, @NonNull ImageView itemStar1, @NonNull ImageView itemStar2,
      @NonNull ImageView itemStar3, @NonNull ImageView itemStar4, @NonNull ImageView itemStar5,
      @NonNull TextView itemTime, @NonNull TextView itemTitle) {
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

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root is
   * built without a container's layout params.
   */
  @NonNull
  public static LawyerTabTwoLawyerCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoLawyerCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent afterwards only when attachToParent is true;
    // bind then works on the root whether or not it was added.
    View root = inflater.inflate(R.layout.lawyer_tab_two_lawyer_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoLawyerCommentsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a null result breaks with id naming that view. Lookups stop at
    // the first null: a missing itemNickname is reported even if itemStar5 is also gone.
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

      // The cast of the root to LinearLayout happens only after all eleven lookups have succeeded.
      return new LawyerTabTwoLawyerCommentsItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemNickname, itemStar, itemStar1, itemStar2, itemStar3, itemStar4,
          itemStar5, itemTime, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
