/*
 * Binds the lawyer_tab_four_one_item layout, a LinearLayout row with a CardView around an avatar
 * image and text views for content, nickname, number and time. Inflation always ends in bind,
 * which checks six child ids in a fixed order and throws at the first one the layout lacks.
 * itemParent is not found by id: it is the root row itself, so itemParent and getRoot() are one
 * object. A binding is constructed only after every lookup has succeeded, so no public field is
 * null.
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

public final class LawyerTabFourOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by its own id; itemAvatar is looked up separately, so the two ids must both
   * exist.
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
   * Same object as rootView, assigned from the cast of the root in bind.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemTime;

  private LawyerTabFourOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull ImageView itemAvatar,
      @NonNull TextView itemContent, @NonNull TextView itemNickname, @NonNull TextView itemNumber,
      @NonNull LinearLayout itemParent, @NonNull TextView itemTime) {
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
  public static LawyerTabFourOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFourOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches it below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_four_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFourOneItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // The order here sets which id the error names: with avatarParent and itemTime both missing,
      // it reports avatarParent.
      id = R.id.avatarParent;
      // Inferred as CardView, so a view with this id but another type throws ClassCastException
      // instead of returning null.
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

      // findChildViewById looks only among the root's children and never matches the root, so the
      // row is taken by direct cast; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // rootView is passed both as the root and as itemParent, which is why those two fields hold
      // the same view.
      return new LawyerTabFourOneItemBinding((LinearLayout) rootView, avatarParent, itemAvatar,
          itemContent, itemNickname, itemNumber, itemParent, itemTime);
    }
    // Resolves the failing id to its resource name for the message, e.g. itemTime when all earlier
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
