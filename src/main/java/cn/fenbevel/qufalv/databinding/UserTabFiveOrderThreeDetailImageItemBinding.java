/*
 * Holds typed references to the user_tab_five_order_three_detail_image_item layout: its
 * LinearLayout root, also exposed as itemParent, and one ImageView. Both inflate overloads inflate
 * the layout and pass the result to bind, and callers with an already inflated root can call bind
 * directly. Instances are created only through bind, so each one has passed the itemImage lookup.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveOrderThreeDetailImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final LinearLayout itemParent;

  private UserTabFiveOrderThreeDetailImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveOrderThreeDetailImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveOrderThreeDetailImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params for it, but attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_tab_five_order_three_detail_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveOrderThreeDetailImageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root serves as itemParent; a root that is not a LinearLayout fails this cast with
      // ClassCastException rather than the missing-view exception.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserTabFiveOrderThreeDetailImageItemBinding((LinearLayout) rootView, itemImage,
          itemParent);
    }
    // id still holds the failed lookup, so the message ends with a name such as
    // cn.fenbevel.qufalv:id/itemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
