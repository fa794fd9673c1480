/*
 * Gives code that fills one user_tab_five_collect_one_item row direct field access to its
 * LinearLayout root, two ImageViews, three TextViews and an itemParent reference. inflate creates
 * the tree and passes the root to bind. bind searches five ids in order and takes the root itself
 * as itemParent. Any missing view aborts with an exception naming it, so a returned binding always
 * has every field set.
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

public final class UserTabFiveCollectOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNumber;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching under it.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTitle;

  /**
   * Called only by bind once every lookup has succeeded, so the arguments arrive non-null without
   * being checked here.
   */
  private UserTabFiveCollectOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull TextView itemNumber, @NonNull LinearLayout itemParent, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemNumber = itemNumber;
    this.itemParent = itemParent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveCollectOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveCollectOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that container's layout params without attaching
    // it; addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_collect_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveCollectOneItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Five lookups run, in field order except for itemParent, and the first null wins. With
    // itemNumber absent, the block exits on the fourth lookup and itemTitle is never searched.
    missingId: {
      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // No search and no id change, so itemParent cannot be the reported view. A root that is not
      // a LinearLayout throws ClassCastException here, after four lookups and before itemTitle.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // rootView and itemParent receive the same cast root, so getRoot() and itemParent are
      // identical on every instance.
      return new UserTabFiveCollectOneItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemNumber, itemParent, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and both inflate overloads end in bind, so the failure propagates out of inflate
    // as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
