/*
 * Binds the lawyer_tab_two_lawyer_comment_item layout. Under its LinearLayout root are an avatar
 * ImageView; TextViews for nickname, title, content, time and itemStar; and five ImageViews,
 * itemStar1 to itemStar5. inflate creates the tree and passes it to bind, which resolves all
 * eleven children by id in field order. bind calls the private constructor only when every one is
 * present, and otherwise throws a NullPointerException naming the first id it could not find. Its
 * fields, ids and lookup order match LawyerTabTwoLawyerCommentsItemBinding, which inflates a
 * different layout resource.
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

public final class LawyerTabTwoLawyerCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  /**
   * itemStar is a TextView, distinct from the five numbered ImageViews that follow; each of the
   * six has its own id.
   */
  @NonNull
  public final TextView itemStar;

  /**
   * The five numbered stars are separate fields with no array or list over them, so code that sets
   * them by index has to name each one.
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
   * Private, so bind is the only path to an instance; it passes every found view straight into
   * these fields.
   */
  private LawyerTabTwoLawyerCommentItemBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LawyerTabTwoLawyerCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoLawyerCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from
    // LawyerTabTwoLawyerCommentsItemBinding's inflate. A given parent still supplies layout params
    // even though attaching is deferred to addView.
    View root = inflater.inflate(R.layout.lawyer_tab_two_lawyer_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoLawyerCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If itemStar3 and itemTime were both absent, the block breaks at itemStar3 with id set to it.
    // itemStar4 and everything after it are never searched, and the message names only itemStar3.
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

      return new LawyerTabTwoLawyerCommentItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemNickname, itemStar, itemStar1, itemStar2, itemStar3, itemStar4,
          itemStar5, itemTime, itemTitle);
    }
    // Resolves the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
