/*
 * Holds the views of a list row with a LinearLayout root: a CardView around the avatar, the avatar
 * image, and content, nickname, number and time text views. The root itself is also exposed as
 * itemParent. Inflation via either inflate overload ends in bind, and bind can also wrap an
 * existing root. bind runs five child lookups and one cast in a fixed order and builds an instance
 * only when every lookup succeeds.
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

public final class UserTabFourOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CardView, so its card-specific methods can be called directly.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNumber;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTime;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as itemParent.
   */
  private UserTabFourOneItemBinding(@NonNull LinearLayout rootView, @NonNull CardView avatarParent,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContent, @NonNull TextView itemNickname,
      @NonNull TextView itemNumber, @NonNull LinearLayout itemParent, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemNickname = itemNickname;
    this.itemNumber = itemNumber;
    this.itemParent = itemParent;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFourOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFourOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root, not the parent.
    View root = inflater.inflate(R.layout.user_tab_four_one_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFourOneItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatarParent;
      // Succeeds only when the view with this id is a CardView, because the result is assigned to
      // a CardView.
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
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

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // itemParent is the root itself, so it is neither looked up nor null-checked; the cast
      // throws a ClassCastException if the root is not a LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Repeats the cast already done for itemParent, so both arguments refer to the same view.
      return new UserTabFourOneItemBinding((LinearLayout) rootView, avatarParent, itemAvatar,
          itemContent, itemNickname, itemNumber, itemParent, itemTime);
    }
    // id still names the first child that failed; the itemParent step never changes id. For
    // example, a missing itemTime gives R.id.itemTime here, even though the cast ran after
    // itemNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
