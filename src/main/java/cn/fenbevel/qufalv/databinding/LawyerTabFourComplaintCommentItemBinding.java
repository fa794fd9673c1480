/*
 * Binds the lawyer_tab_four_complaint_comment_item layout, a LinearLayout row with an avatar, an
 * image, and text views for content, nickname and time. The inflate overloads both end in bind,
 * which checks the five child ids in turn and throws at the first one the layout lacks. A binding
 * is built only after all five are found, so callers can use every field without null checks. The
 * set of views and ids is the same as in LawyerTabFourCommentItemBinding; the layout resource is
 * what sets the two apart.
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

public final class LawyerTabFourComplaintCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  private LawyerTabFourComplaintCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull ImageView itemImage,
      @NonNull TextView itemNickname, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemNickname = itemNickname;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFourComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFourComplaintCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView below attaches, and that call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_four_complaint_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFourComplaintCommentItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are absent, e.g.
      // itemContent ahead of itemTime.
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

      // Casting the root requires it to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LawyerTabFourComplaintCommentItemBinding((LinearLayout) rootView, itemAvatar,
          itemContent, itemImage, itemNickname, itemTime);
    }
    // Uses the resource name of the failed id so the message says which view is absent, e.g.
    // itemImage after avatar and content were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
