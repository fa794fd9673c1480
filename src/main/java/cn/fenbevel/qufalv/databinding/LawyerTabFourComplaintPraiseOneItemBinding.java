/*
 * Binds the lawyer_tab_four_complaint_praise_one_item layout, a LinearLayout row with an avatar
 * image, a second image, and nickname and time text views, with no content text. Both inflate
 * paths pass the new root to bind, which resolves the four child ids in order and throws at the
 * first one missing. The private constructor runs only once every lookup has returned a view, so a
 * binding never has a null field. It differs from LawyerTabFourComplaintPraiseTwoItemBinding by
 * holding itemImage where that one holds itemContent.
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

public final class LawyerTabFourComplaintPraiseOneItemBinding implements ViewBinding {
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

  private LawyerTabFourComplaintPraiseOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemImage,
      @NonNull TextView itemNickname, @NonNull TextView itemTime) {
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
  public static LawyerTabFourComplaintPraiseOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row starts detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFourComplaintPraiseOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.lawyer_tab_four_complaint_praise_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFourComplaintPraiseOneItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // Ids are checked in this order, so with itemAvatar and itemTime both missing the error
      // names itemAvatar.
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

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new LawyerTabFourComplaintPraiseOneItemBinding((LinearLayout) rootView, itemAvatar,
          itemImage, itemNickname, itemTime);
    }
    // Names the missing view in the message through its resource name, e.g. itemNickname when both
    // images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
