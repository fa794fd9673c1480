/*
 * Wraps the lawyer_tab_five_adviser_item layout: a LinearLayout root with an ImageView itemAvatar
 * and six TextViews. The TextViews are itemContact, itemName, itemNickname, itemPhone, itemRemark
 * and itemTime. inflate creates the layout and passes its root to bind, which looks up all seven
 * children in that order. A binding is built only when every child is found; otherwise a
 * NullPointerException names the first id that failed.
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

public final class LawyerTabFiveAdviserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final TextView itemTime;

  /**
   * Private, so bind is the only caller. bind calls it only with the seven children it has just
   * found, which keeps every public field non-null.
   */
  private LawyerTabFiveAdviserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemContact, @NonNull TextView itemName,
      @NonNull TextView itemNickname, @NonNull TextView itemPhone, @NonNull TextView itemRemark,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemContact = itemContact;
    this.itemName = itemName;
    this.itemNickname = itemNickname;
    this.itemPhone = itemPhone;
    this.itemRemark = itemRemark;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAdviserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAdviserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_five_adviser_item, parent, false);
    // The inflater was told not to attach, so root is the layout's own root. Attaching happens
    // here by hand and throws a NullPointerException when attachToParent is true but parent is
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAdviserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the failed id. For
      // example, if itemPhone and itemTime are both missing, the first four lookups succeed, the
      // fifth breaks with id set to R.id.itemPhone, and itemTime is never checked.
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

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.itemRemark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here. A ViewGroup root that is not a LinearLayout would
      // fail at this cast with a ClassCastException rather than the missing-id message.
      return new LawyerTabFiveAdviserItemBinding((LinearLayout) rootView, itemAvatar, itemContact,
          itemName, itemNickname, itemPhone, itemRemark, itemTime);
    }
    // Only the breaks above reach this line. getResourceName converts the failed id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
