/*
 * Binds a list-item layout whose LinearLayout root holds an ImageView, six TextViews and two
 * nested LinearLayouts, and exposes each as a final public field. inflate builds the view tree and
 * delegates to bind. bind resolves the nine child views by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first id it failed to find.
 * The binding keeps no other state, so one instance maps to one inflated tree.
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

/** View binding class for {@link R.layout#lawyer_tab_five_adviser_two_item}. */
public final class LawyerTabFiveAdviserTwoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout itemActionLayout;

  @NonNull public final ImageView itemAvatar;

  @NonNull public final TextView itemContact;

  @NonNull public final TextView itemEnd;

  @NonNull public final TextView itemNickname;

  /**
   * Although named like a parent, this is a descendant found by id and distinct from rootView,
   * because the lookup searches only below the root.
   */
  @NonNull public final LinearLayout itemParent;

  @NonNull public final TextView itemStatus;

  @NonNull public final TextView itemTime;

  @NonNull public final TextView itemTitle;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private LawyerTabFiveAdviserTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemActionLayout, @NonNull ImageView itemAvatar,
      @NonNull TextView itemContact, @NonNull TextView itemEnd, @NonNull TextView itemNickname,
      @NonNull LinearLayout itemParent, @NonNull TextView itemStatus, @NonNull TextView itemTime,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemActionLayout = itemActionLayout;
    this.itemAvatar = itemAvatar;
    this.itemContact = itemContact;
    this.itemEnd = itemEnd;
    this.itemNickname = itemNickname;
    this.itemParent = itemParent;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAdviserTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_five_adviser_two_item, parent, false);
    // With attachToParent true the caller must supply a parent; the root is added as its last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAdviserTwoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in the listed order and stop at the first miss. For example, if itemContact is
    // absent, itemActionLayout and itemAvatar are found and id is left at R.id.itemContact.
    // itemEnd through itemTitle are then never searched.
    missingId: {
      id = R.id.itemActionLayout;
      LinearLayout itemActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActionLayout == null) {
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

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemParent;
      LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new LawyerTabFiveAdviserTwoItemBinding((LinearLayout) rootView, itemActionLayout,
          itemAvatar, itemContact, itemEnd, itemNickname, itemParent, itemStatus, itemTime,
          itemTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
