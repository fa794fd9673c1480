/*
 * Binds the lawyer_tab_five_order_one_item layout into a single object of final fields. The layout
 * is a LinearLayout root holding a CardView avatarParent, an ImageView itemAvatar, eight TextViews
 * and the LinearLayout itemAction. inflate inflates that layout and forwards the root to bind.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first one that is absent; otherwise it returns a binding whose fields are all set. itemParent is
 * not looked up but is the root itself, so it duplicates rootView.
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

public final class LawyerTabFiveOrderOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView from androidx.cardview, the only view here outside android.widget. Its lookup comes
   * first, so a missing avatarParent is reported before any other.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final LinearLayout itemAction;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemEnd;

  @NonNull
  public final TextView itemGood;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemNickname;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTel;

  @NonNull
  public final TextView itemTime;

  private LawyerTabFiveOrderOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull LinearLayout itemAction,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContact, @NonNull TextView itemEnd,
      @NonNull TextView itemGood, @NonNull TextView itemMoney, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemStatus, @NonNull TextView itemTel,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.itemAction = itemAction;
    this.itemAvatar = itemAvatar;
    this.itemContact = itemContact;
    this.itemEnd = itemEnd;
    this.itemGood = itemGood;
    this.itemMoney = itemMoney;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemStatus = itemStatus;
    this.itemTel = itemTel;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveOrderOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the returned root to a container later. Until
    // then, its layout_ attributes get no matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveOrderOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root, which bind requires.
    // Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.lawyer_tab_five_order_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveOrderOneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Eleven lookups run inside this block. The first null breaks out with id still set to that
    // view's id, so no later view is checked.
    missingId: {
      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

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

      id = R.id.itemContact;
      TextView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.itemEnd;
      TextView itemEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemEnd == null) {
        break missingId;
      }

      id = R.id.itemGood;
      TextView itemGood = ViewBindings.findChildViewById(rootView, id);
      if (itemGood == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      // Taken from the root by cast, because the child lookup never matches the root. This step
      // cannot break out and does not touch id.
      LinearLayout itemParent = (LinearLayout) rootView;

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

      // All eleven lookups passed. The root cast requires a LinearLayout root.
      return new LawyerTabFiveOrderOneItemBinding((LinearLayout) rootView, avatarParent, itemAction,
          itemAvatar, itemContact, itemEnd, itemGood, itemMoney, itemNickname, itemParent,
          itemStatus, itemTel, itemTime);
    }
    // For example, with itemGood absent the message ends with the full itemGood resource name,
    // while itemMoney and the views after it stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
