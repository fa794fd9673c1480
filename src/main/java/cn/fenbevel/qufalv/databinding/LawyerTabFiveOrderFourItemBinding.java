/*
 * Binds the lawyer_tab_five_order_four_item layout into one object with a final field per view.
 * The layout is a LinearLayout root with an avatar ImageView, nine TextViews and two nested
 * LinearLayouts, itemAction and statusParent. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root is held twice, as the private
 * rootView returned by getRoot and as the public itemParent, so both refer to the same layout.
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

public final class LawyerTabFiveOrderFourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemEnd;

  @NonNull
  public final TextView itemNickname;

  /**
   * The same object as rootView, assigned by casting the root instead of by a lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout statusParent;

  private LawyerTabFiveOrderFourItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAction, @NonNull ImageView itemAvatar, @NonNull TextView itemCate,
      @NonNull TextView itemContact, @NonNull TextView itemContent, @NonNull TextView itemEnd,
      @NonNull TextView itemNickname, @NonNull LinearLayout itemParent, @NonNull TextView itemPrice,
      @NonNull TextView itemStatus, @NonNull TextView itemTel, @NonNull TextView itemTime,
      @NonNull LinearLayout statusParent) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAvatar = itemAvatar;
    this.itemCate = itemCate;
    this.itemContact = itemContact;
    this.itemContent = itemContent;
    this.itemEnd = itemEnd;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemTel = itemTel;
    this.itemTime = itemTime;
    this.statusParent = statusParent;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so layout-specific calls need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveOrderFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveOrderFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, not the parent. When
    // attachToParent is true, the root is added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.lawyer_tab_five_order_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveOrderFourItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Twelve views are checked here. Any null among them skips the rest and leaves id at the
    // failing lookup.
    missingId: {
      id = R.id.itemAction;
      LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemEnd;
      TextView itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // itemParent is taken as the root itself, because the lookup only scans the root's
      // descendants. Placed between lookups, this step can never trigger the break and leaves id
      // unchanged.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTel;
      TextView itemTel = ViewBindings.findChildViewById(rootView, id);
      if (itemTel == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the declared type, so a view of another type
      // under statusParent fails with a ClassCastException.
      id = R.id.statusParent;
      LinearLayout statusParent = ViewBindings.findChildViewById(rootView, id);
      if (statusParent == null) {
        break missingId;
      }

      // The first argument and itemParent are the same reference.
      return new LawyerTabFiveOrderFourItemBinding((LinearLayout) rootView, itemAction, itemAvatar,
          itemCate, itemContact, itemContent, itemEnd, itemNickname, itemParent, itemPrice,
          itemStatus, itemTel, itemTime, statusParent);
    }
    // For example, a layout lacking itemTel yields a message with the full itemTel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
