/*
 * Binds the views of the user_tab_five_lawyer_comments_item layout to typed final fields, so
 * callers reach them without repeated findViewById calls. Callers either use inflate, which builds
 * the view tree and passes it to bind, or call bind directly on a root that is already inflated.
 * bind looks up eleven child views by id in a fixed order. It builds the object only when every
 * one of them is found; otherwise it throws an exception that names the first missing id. The
 * private constructor assigns each field once, and the final modifiers keep them from being
 * reassigned.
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

public final class UserTabFiveLawyerCommentsItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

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
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private UserTabFiveLawyerCommentsItemBinding(@NonNull LinearLayout rootView,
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

  /**
   * Convenience overload with no parent and no attaching. Because inflate receives a null root,
   * layout_ attributes on the top element produce no LayoutParams until a container adds the view.
   */
  @NonNull
  public static UserTabFiveLawyerCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveLawyerCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. That way inflate returns the layout's
    // own root rather than parent, which is what bind needs. parent still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.user_tab_five_lawyer_comments_item, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveLawyerCommentsItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below. Reaching the
    // return inside the block means all eleven views were found.
    missingId: {
      id = R.id.itemAvatar;
      // Lookups run in this order, so if several views are absent, only the earliest one is
      // reported; itemAvatar comes first.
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

      // The cast throws ClassCastException if the root is not a LinearLayout, for example if the
      // layout's top element is changed to another container.
      return new UserTabFiveLawyerCommentsItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemNickname, itemStar, itemStar1, itemStar2, itemStar3, itemStar4, itemStar5,
          itemTime, itemTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing itemTime, for example, gives a name ending in id/itemTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
