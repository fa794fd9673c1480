/*
 * Holds typed references to the twenty child views of the activity_user_tab_five_order_one_detail
 * layout, plus its ConstraintLayout root. A caller gets an instance in one of two ways: inflate
 * builds the view tree and hands its root to bind, or the caller passes an already inflated root
 * to bind directly. bind looks up each id in a fixed order. It either builds the instance or
 * throws, naming the first id it could not find. Every reference is final, so an instance stays
 * tied to the one view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveOrderOneDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same root object it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView avatar;

  /**
   * avatarParent is a CardView while the other ...Parent fields are LinearLayouts. bind looks each
   * one up by its own id and does not check that it contains the matching child.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView good;

  @NonNull
  public final LinearLayout goodParent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView orderno;

  @NonNull
  public final LinearLayout ordernoParent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneParent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final TextView user;

  @NonNull
  public final LinearLayout userParent;

  private ActivityUserTabFiveOrderOneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView avatar, @NonNull CardView avatarParent,
      @NonNull ImageView backImage, @NonNull TextView cate, @NonNull LinearLayout cateParent,
      @NonNull TextView comment, @NonNull TextView good, @NonNull LinearLayout goodParent,
      @NonNull TextView nickname, @NonNull TextView orderno, @NonNull LinearLayout ordernoParent,
      @NonNull TextView pay, @NonNull TextView phone, @NonNull LinearLayout phoneParent,
      @NonNull TextView status, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull TextView user, @NonNull LinearLayout userParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.backImage = backImage;
    this.cate = cate;
    this.cateParent = cateParent;
    this.comment = comment;
    this.good = good;
    this.goodParent = goodParent;
    this.nickname = nickname;
    this.orderno = orderno;
    this.ordernoParent = ordernoParent;
    this.pay = pay;
    this.phone = phone;
    this.phoneParent = phoneParent;
    this.status = status;
    this.time = time;
    this.timeParent = timeParent;
    this.user = user;
    this.userParent = userParent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityUserTabFiveOrderOneDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveOrderOneDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies LayoutParams for the
    // root, and attaching is done by hand below, so bind always gets the inflated root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_user_tab_five_order_one_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveOrderOneDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was absent, which
    // the code after the block reports.
    int id;
    // Any lookup that returns null breaks out of this labelled block. Control reaches the return
    // inside it only when all twenty lookups succeed, so the code after the block runs only for a
    // missing view.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById returns null when no view below rootView has the id. If a view exists
      // but is not a LinearLayout, the assignment throws a ClassCastException instead of the
      // missing-view error.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If both avatar and pay were absent, the exception would
      // name only avatar, because pay is never reached.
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

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.good;
      TextView good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodParent;
      LinearLayout goodParent = ViewBindings.findChildViewById(rootView, id);
      if (goodParent == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.ordernoParent;
      LinearLayout ordernoParent = ViewBindings.findChildViewById(rootView, id);
      if (ordernoParent == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneParent;
      LinearLayout phoneParent = ViewBindings.findChildViewById(rootView, id);
      if (phoneParent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeParent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userParent;
      LinearLayout userParent = ViewBindings.findChildViewById(rootView, id);
      if (userParent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. A root of any other class
      // fails here with a ClassCastException, after every lookup has passed.
      return new ActivityUserTabFiveOrderOneDetailBinding((ConstraintLayout) rootView, actionBar,
          avatar, avatarParent, backImage, cate, cateParent, comment, good, goodParent, nickname,
          orderno, ordernoParent, pay, phone, phoneParent, status, time, timeParent, user,
          userParent);
    }
    // getResourceName gives the package:type/entry form, so a missing userParent produces a
    // message ending in id/userParent, preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
