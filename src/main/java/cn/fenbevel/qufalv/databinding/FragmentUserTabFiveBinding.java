/*
 * Binds the fragment_user_tab_five layout, a FrameLayout root, to fifteen typed children: seven
 * LinearLayouts, two ImageViews, a CardView, three TextViews and two plain Views. Both inflate
 * overloads funnel into bind, which looks up all fifteen ids in field order before the private
 * constructor runs. A binding therefore exists only when every child is present. When one or more
 * are absent, the first absent id in that order is named in the thrown NullPointerException.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class FragmentUserTabFiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adviserLayout;

  @NonNull
  public final ImageView avatar;

  /**
   * A CardView, while avatar is looked up by its own id under the root, so the binding does not
   * depend on avatar being nested inside this card.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView recordnumber;

  @NonNull
  public final LinearLayout setLayout;

  /**
   * Declared as a plain View, so the lookup accepts any widget class carrying this id; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View shadowLine;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Also a plain View, so the lookup likewise places no type requirement on this id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Private; the fifteen children arrive in the same order bind checks them, and each has already
   * passed its null check.
   */
  private FragmentUserTabFiveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adviserLayout, @NonNull ImageView avatar,
      @NonNull CardView avatarParent, @NonNull LinearLayout collectLayout, @NonNull ImageView edit,
      @NonNull LinearLayout messageLayout, @NonNull TextView mobile, @NonNull TextView nickname,
      @NonNull LinearLayout orderLayout, @NonNull TextView recordnumber,
      @NonNull LinearLayout setLayout, @NonNull View shadowLine, @NonNull LinearLayout submitLayout,
      @NonNull View view1, @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.adviserLayout = adviserLayout;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.collectLayout = collectLayout;
    this.edit = edit;
    this.messageLayout = messageLayout;
    this.mobile = mobile;
    this.nickname = nickname;
    this.orderLayout = orderLayout;
    this.recordnumber = recordnumber;
    this.setLayout = setLayout;
    this.shadowLine = shadowLine;
    this.submitLayout = submitLayout;
    this.view1 = view1;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTabFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done manually afterwards; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_user_tab_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out so its id is reported.
    int id;
    missingId: {
      // Lookups run in field order, alphabetical by id; if both adviserLayout and walletLayout
      // were absent, the break at adviserLayout fires first and only that id is reported.
      id = R.id.adviserLayout;
      LinearLayout adviserLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviserLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.recordnumber;
      TextView recordnumber = ViewBindings.findChildViewById(rootView, id);
      if (recordnumber == null) {
        break missingId;
      }

      id = R.id.setLayout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new FragmentUserTabFiveBinding((FrameLayout) rootView, adviserLayout, avatar,
          avatarParent, collectLayout, edit, messageLayout, mobile, nickname, orderLayout,
          recordnumber, setLayout, shadowLine, submitLayout, view1, walletLayout);
    }
    // Only a break reaches this line, leaving id set to the failed lookup; getResourceName turns
    // it into a package:id/entry name, so a missing mobile yields a message ending in id/mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
