/*
 * Gives typed access to a praise row with a LinearLayout root containing an avatar, an image, a
 * nickname and a time. The inflate overloads create the tree and pass it to bind, which can also
 * take a view inflated elsewhere. bind checks the four children in order and either returns a
 * fully populated binding or throws, naming the first child it could not find.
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

public final class UserTabFourPraiseOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemTime;

  /**
   * Only bind builds instances, once all four child lookups have returned non-null.
   */
  private UserTabFourPraiseOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage, @NonNull TextView itemNickname,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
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
  public static UserTabFourPraiseOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFourPraiseOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so bind receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.user_tab_four_praise_one_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFourPraiseOneItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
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

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new UserTabFourPraiseOneItemBinding((LinearLayout) rootView, itemAvatar, itemImage,
          itemNickname, itemTime);
    }
    // For example, if itemAvatar is present but itemImage is absent, id is R.id.itemImage, and
    // nickname and time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
