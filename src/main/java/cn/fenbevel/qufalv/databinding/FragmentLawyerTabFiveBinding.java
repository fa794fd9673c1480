/*
 * Binds the fragment_lawyer_tab_five layout: a FrameLayout root whose twenty-seven descendant
 * views are exposed as public final fields. These are twelve LinearLayouts, eight TextViews, three
 * ImageViews, one CardView and three plain Views. inflate builds the view tree from the layout
 * resource and passes its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind looks up the ids in alphabetical order and calls the private constructor only
 * when all are found. Callers therefore get either a fully populated object or a
 * NullPointerException naming the first missing id.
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

public final class FragmentLawyerTabFiveBinding implements ViewBinding {
  /**
   * The same view bind was given. All other fields were found inside it, so they stay valid as
   * long as this tree is in use.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adviserLayout;

  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final ImageView avatar;

  /**
   * The only CardView field. Its lookup in bind accepts CardView or a subclass under this id.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView isLawyer;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageNumber;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView recordnumber;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout settledLayout;

  /**
   * shadowLine, view1 and view2 are declared as plain View. Any widget class with these ids
   * satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View shadowLine;

  @NonNull
  public final LinearLayout showcaseLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final LinearLayout welfareLayout;

  /**
   * Private and reached only from bind, after all twenty-seven lookups have succeeded. Each field
   * is assigned exactly once here.
   */
  private FragmentLawyerTabFiveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adviserLayout, @NonNull LinearLayout authLayout,
      @NonNull ImageView avatar, @NonNull CardView avatarParent, @NonNull ImageView edit,
      @NonNull TextView intro, @NonNull TextView isLawyer, @NonNull LinearLayout menu,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageNumber,
      @NonNull TextView mobile, @NonNull TextView nickname, @NonNull LinearLayout orderLayout,
      @NonNull LinearLayout productLayout, @NonNull TextView recordnumber,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout settledLayout,
      @NonNull View shadowLine, @NonNull LinearLayout showcaseLayout,
      @NonNull LinearLayout submitLayout, @NonNull TextView time, @NonNull View view1,
      @NonNull View view2, @NonNull ImageView walletImage, @NonNull TextView walletLabel,
      @NonNull LinearLayout walletLayout, @NonNull LinearLayout welfareLayout) {
    this.rootView = rootView;
    this.adviserLayout = adviserLayout;
    this.authLayout = authLayout;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.edit = edit;
    this.intro = intro;
    this.isLawyer = isLawyer;
    this.menu = menu;
    this.messageLayout = messageLayout;
    this.messageNumber = messageNumber;
    this.mobile = mobile;
    this.nickname = nickname;
    this.orderLayout = orderLayout;
    this.productLayout = productLayout;
    this.recordnumber = recordnumber;
    this.settingLayout = settingLayout;
    this.settledLayout = settledLayout;
    this.shadowLine = shadowLine;
    this.showcaseLayout = showcaseLayout;
    this.submitLayout = submitLayout;
    this.time = time;
    this.view1 = view1;
    this.view2 = view2;
    this.walletImage = walletImage;
    this.walletLabel = walletLabel;
    this.walletLayout = walletLayout;
    this.welfareLayout = welfareLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind. This is the view a host places in its hierarchy, not
    // any of the child fields.
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The result is a detached tree whose root
    // keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. If the
    // caller asked to attach, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // set. For example, if avatar is absent, id holds R.id.avatar at the break, and the remaining
    // twenty-four lookups are skipped.
    missingId: {
      id = R.id.adviserLayout;
      LinearLayout adviserLayout = ViewBindings.findChildViewById(rootView, id);
      if (adviserLayout == null) {
        break missingId;
      }

      id = R.id.authLayout;
      LinearLayout authLayout = ViewBindings.findChildViewById(rootView, id);
      if (authLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // of another class under this id passes no null check; it fails here with ClassCastException
      // instead.
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.isLawyer;
      TextView isLawyer = ViewBindings.findChildViewById(rootView, id);
      if (isLawyer == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageNumber;
      TextView messageNumber = ViewBindings.findChildViewById(rootView, id);
      if (messageNumber == null) {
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

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.recordnumber;
      TextView recordnumber = ViewBindings.findChildViewById(rootView, id);
      if (recordnumber == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.settledLayout;
      LinearLayout settledLayout = ViewBindings.findChildViewById(rootView, id);
      if (settledLayout == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      // The target type is View, so this lookup cannot fail on class. It fails only when no view
      // carries the id.
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.showcaseLayout;
      LinearLayout showcaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (showcaseLayout == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.walletImage;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.welfareLayout;
      LinearLayout welfareLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast requires the
      // layout's top element to be a FrameLayout.
      return new FragmentLawyerTabFiveBinding((FrameLayout) rootView, adviserLayout, authLayout,
          avatar, avatarParent, edit, intro, isLawyer, menu, messageLayout, messageNumber, mobile,
          nickname, orderLayout, productLayout, recordnumber, settingLayout, settledLayout,
          shadowLine, showcaseLayout, submitLayout, time, view1, view2, walletImage, walletLabel,
          walletLayout, welfareLayout);
    }
    // Reached only through a break. getResourceName turns the failed int id into its
    // package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
