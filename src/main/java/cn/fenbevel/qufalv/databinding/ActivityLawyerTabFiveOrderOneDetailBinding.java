/*
 * Binds the views of the activity_lawyer_tab_five_order_one_detail layout to typed fields, so the
 * screen's code can fill them without searching the tree itself. Both inflate overloads end in
 * bind, which looks up twenty required children in a fixed order and passes them to the private
 * constructor. The first absent view stops the process with an exception that names it, so a
 * returned binding never holds a missing reference. Apart from these references the class keeps no
 * state.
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

public final class ActivityLawyerTabFiveOrderOneDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView avatar;

  /**
   * The avatar ImageView is bound together with its CardView container. The cate, good, orderno,
   * phone, time and user TextViews are each paired with a LinearLayout field named with a Parent
   * suffix, giving separate handles to the value and to its container.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  /**
   * comment, nickname, pay and status have no paired container field.
   */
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

  /**
   * Private so that only bind, after checking each lookup, can create an instance. It copies the
   * references into the fields and does nothing else.
   */
  private ActivityLawyerTabFiveOrderOneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView avatar,
      @NonNull CardView avatarParent, @NonNull ImageView backImage, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull TextView comment, @NonNull TextView good,
      @NonNull LinearLayout goodParent, @NonNull TextView nickname, @NonNull TextView orderno,
      @NonNull LinearLayout ordernoParent, @NonNull TextView pay, @NonNull TextView phone,
      @NonNull LinearLayout phoneParent, @NonNull TextView status, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView user, @NonNull LinearLayout userParent) {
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
   * Returns the same ConstraintLayout that bind received, so it is the view to attach or pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root stands alone.
   */
  @NonNull
  public static ActivityLawyerTabFiveOrderOneDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveOrderOneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, rather than
    // the parent. When asked, attaching is done afterwards with addView. parent must not be null
    // if attachToParent is true, since addView would then throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_order_one_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveOrderOneDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it holds the id that failed. For instance,
    // if the first four views are found but cate is not, the block exits with id equal to
    // R.id.cate and the remaining sixteen lookups are skipped.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      // Reached only after all twenty lookups succeed. The cast requires the tree's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityLawyerTabFiveOrderOneDetailBinding((ConstraintLayout) rootView, actionBar,
          avatar, avatarParent, backImage, cate, cateParent, comment, good, goodParent, nickname,
          orderno, ordernoParent, pay, phone, phoneParent, status, time, timeParent, user,
          userParent);
    }
    // Resolves the failed id to its resource name for the message. The thrown type is
    // NullPointerException, so callers catching a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
