/*
 * Gives typed access to a row of R.layout.lawyer_tab_two_complaint_list_item: two image views,
 * three text views, and itemParent, which is the root itself. Both inflate overloads inflate the
 * layout and call bind. bind looks up five ids in order, stops at the first missing one, and
 * throws naming it. The root must be a LinearLayout. No view is configured here; callers fill them
 * through the public fields.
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

public final class LawyerTabTwoComplaintListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  /**
   * The same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPraise;

  @NonNull
  public final TextView itemTitle;

  /**
   * Reachable only from bind, which passes views that were all found non-null.
   */
  private LawyerTabTwoComplaintListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemPraise, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPraise = itemPraise;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoComplaintListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoComplaintListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind always gets the item root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_two_complaint_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoComplaintListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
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

      // The cast sits between lookups, so a non-LinearLayout root throws ClassCastException here,
      // after itemAvatar, itemImage and itemNickname were found. itemPraise and itemTitle are not
      // checked yet at that point.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPraise;
      TextView itemPraise = ViewBindings.findChildViewById(rootView, id);
      if (itemPraise == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LawyerTabTwoComplaintListItemBinding((LinearLayout) rootView, itemAvatar,
          itemImage, itemNickname, itemParent, itemPraise, itemTitle);
    }
    // id holds the first id whose lookup returned null. For example, if itemPraise and itemTitle
    // were both absent, only itemPraise would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
