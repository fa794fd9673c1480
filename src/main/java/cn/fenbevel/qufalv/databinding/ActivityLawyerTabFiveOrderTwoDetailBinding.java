/*
 * Binds the views of the activity_lawyer_tab_five_order_two_detail layout to typed fields, so
 * callers reach them without their own id lookups. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both roads end in bind,
 * which looks up each required id under the root. It then either builds the instance through the
 * private constructor or throws, naming the first id it could not find. An instance holds only
 * these view references, and getRoot returns the top view of the hierarchy.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and bind calls it only after all twenty-eight lookups succeeded.
 */
public final class ActivityLawyerTabFiveOrderTwoDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot; every other field is a view found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descParent;

  @NonNull
  public final RecyclerView fileListView;

  @NonNull
  public final LinearLayout fileParent;

  @NonNull
  public final LinearLayout imagesParent;

  @NonNull
  public final RecyclerView imagesView;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout moneyParent;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final LinearLayout recordParent;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final LinearLayout refundImageParent;

  @NonNull
  public final RecyclerView refundImagesView;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final LinearLayout refundParent;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView refundTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final FrameLayout videoImageParent;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Only assigns; the lookups and null checks live in bind, its sole caller, so the parameter
   * order here must match the order in which bind passes the views.
   */
  private ActivityLawyerTabFiveOrderTwoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull TextView desc, @NonNull LinearLayout descParent,
      @NonNull RecyclerView fileListView, @NonNull LinearLayout fileParent,
      @NonNull LinearLayout imagesParent, @NonNull RecyclerView imagesView, @NonNull TextView money,
      @NonNull LinearLayout moneyParent, @NonNull ImageView recordButton,
      @NonNull LinearLayout recordParent, @NonNull ProgressBar recordProgress,
      @NonNull TextView recordTime, @NonNull LinearLayout refundImageParent,
      @NonNull RecyclerView refundImagesView, @NonNull TextView refundMoney,
      @NonNull LinearLayout refundParent, @NonNull TextView refundReason,
      @NonNull TextView refundStatus, @NonNull TextView refundTime, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull FrameLayout videoImageParent,
      @NonNull ImageView videoImageView, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.cate = cate;
    this.cateParent = cateParent;
    this.desc = desc;
    this.descParent = descParent;
    this.fileListView = fileListView;
    this.fileParent = fileParent;
    this.imagesParent = imagesParent;
    this.imagesView = imagesView;
    this.money = money;
    this.moneyParent = moneyParent;
    this.recordButton = recordButton;
    this.recordParent = recordParent;
    this.recordProgress = recordProgress;
    this.recordTime = recordTime;
    this.refundImageParent = refundImageParent;
    this.refundImagesView = refundImagesView;
    this.refundMoney = refundMoney;
    this.refundParent = refundParent;
    this.refundReason = refundReason;
    this.refundStatus = refundStatus;
    this.refundTime = refundTime;
    this.time = time;
    this.timeParent = timeParent;
    this.videoImageParent = videoImageParent;
    this.videoImageView = videoImageView;
    this.videoPlay = videoPlay;
  }

  /**
   * Returns the root that bind received, already narrowed to ConstraintLayout by the cast in bind;
   * the covariant return type spares callers their own cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root's layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityLawyerTabFiveOrderTwoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while leaving its attach flag false lets the root's layout_
   * attributes become layout params of the parent's type, yet keeps the inflater returning the new
   * root rather than the parent, which is what bind needs.
   */
  @NonNull
  public static ActivityLawyerTabFiveOrderTwoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_order_two_detail, parent, false);
    // Attaching is done here by hand after inflation; a true flag with a null parent makes this
    // call throw NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the fixed order of the fields and stops at the
   * first one not found. A found view whose class differs from the variable's fails with
   * ClassCastException at its assignment, since findChildViewById returns whatever type the
   * variable asks for.
   */
  @NonNull
  public static ActivityLawyerTabFiveOrderTwoDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error code after it; reaching the return means every lookup matched.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed;
      // for example, a missing backImage leaves id equal to R.id.backImage while actionBar had
      // already passed.
      id = R.id.actionBar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when the id is absent or rootView is not a ViewGroup.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descParent;
      LinearLayout descParent = ViewBindings.findChildViewById(rootView, id);
      if (descParent == null) {
        break missingId;
      }

      id = R.id.fileListView;
      RecyclerView fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.fileParent;
      LinearLayout fileParent = ViewBindings.findChildViewById(rootView, id);
      if (fileParent == null) {
        break missingId;
      }

      id = R.id.imagesParent;
      LinearLayout imagesParent = ViewBindings.findChildViewById(rootView, id);
      if (imagesParent == null) {
        break missingId;
      }

      id = R.id.imagesView;
      RecyclerView imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyParent;
      LinearLayout moneyParent = ViewBindings.findChildViewById(rootView, id);
      if (moneyParent == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordParent;
      LinearLayout recordParent = ViewBindings.findChildViewById(rootView, id);
      if (recordParent == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.refundImageParent;
      LinearLayout refundImageParent = ViewBindings.findChildViewById(rootView, id);
      if (refundImageParent == null) {
        break missingId;
      }

      id = R.id.refundImagesView;
      RecyclerView refundImagesView = ViewBindings.findChildViewById(rootView, id);
      if (refundImagesView == null) {
        break missingId;
      }

      id = R.id.refundMoney;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refundParent;
      LinearLayout refundParent = ViewBindings.findChildViewById(rootView, id);
      if (refundParent == null) {
        break missingId;
      }

      id = R.id.refundReason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundStatus;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.refundTime;
      TextView refundTime = ViewBindings.findChildViewById(rootView, id);
      if (refundTime == null) {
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

      id = R.id.videoImageParent;
      FrameLayout videoImageParent = ViewBindings.findChildViewById(rootView, id);
      if (videoImageParent == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast needs the root of this layout to be a ConstraintLayout; a root of another class
      // fails here with ClassCastException even after all lookups have passed.
      return new ActivityLawyerTabFiveOrderTwoDetailBinding((ConstraintLayout) rootView, actionBar,
          backImage, cate, cateParent, desc, descParent, fileListView, fileParent, imagesParent,
          imagesView, money, moneyParent, recordButton, recordParent, recordProgress, recordTime,
          refundImageParent, refundImagesView, refundMoney, refundParent, refundReason, refundStatus,
          refundTime, time, timeParent, videoImageParent, videoImageView, videoPlay);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/backImage for
    // the example above, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partly filled binding: a layout without a required view fails at
    // bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
