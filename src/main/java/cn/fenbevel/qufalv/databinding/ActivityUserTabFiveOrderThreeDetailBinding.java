/*
 * Gives screen code typed references to the thirty views of the
 * activity_user_tab_five_order_three_detail layout and to its ConstraintLayout root. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind looks
 * up each required id under that root in a fixed order and hands every view it finds to the
 * private constructor. The references sit in final fields set once there, so a binding never
 * changes and holds nothing beyond the one tree it was made from. If the layout lacks any of the
 * ids, bind throws rather than return a partly filled binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Each instance is tied to one inflated tree, so a tree inflated again needs a new binding from
 * bind or inflate, not a reused one.
 */
public final class ActivityUserTabFiveOrderThreeDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button button;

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
   * Takes all thirty views by position, in the same order as the fields and the lookups in bind.
   * Many parameters share a type, such as eleven LinearLayouts and nine TextViews, so two swapped
   * arguments still compile but wire the wrong view to a field.
   */
  private ActivityUserTabFiveOrderThreeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull LinearLayout bottom,
      @NonNull Button button, @NonNull TextView cate, @NonNull LinearLayout cateParent,
      @NonNull TextView desc, @NonNull LinearLayout descParent, @NonNull RecyclerView fileListView,
      @NonNull LinearLayout fileParent, @NonNull LinearLayout imagesParent,
      @NonNull RecyclerView imagesView, @NonNull TextView money, @NonNull LinearLayout moneyParent,
      @NonNull ImageView recordButton, @NonNull LinearLayout recordParent,
      @NonNull ProgressBar recordProgress, @NonNull TextView recordTime,
      @NonNull LinearLayout refundImageParent, @NonNull RecyclerView refundImagesView,
      @NonNull TextView refundMoney, @NonNull LinearLayout refundParent,
      @NonNull TextView refundReason, @NonNull TextView refundStatus, @NonNull TextView refundTime,
      @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull FrameLayout videoImageParent, @NonNull ImageView videoImageView,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.bottom = bottom;
    this.button = button;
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
   * Returns the same ConstraintLayout that bind received and cast, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params for the root from, so the
   * root's layout_width and layout_height attributes have no effect until some container gives the
   * view its own params.
   */
  @NonNull
  public static ActivityUserTabFiveOrderThreeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the root gets layout params that suit it. The inflate call always
   * passes false for attaching, so it returns the layout root itself rather than the parent, which
   * is the view bind needs. If attachToParent is true, parent must be non-null, or the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityUserTabFiveOrderThreeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_tab_five_order_three_detail, parent, false);
    if (attachToParent) {
      // Attaches after inflation and appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, but the view passed in must be a ConstraintLayout and
   * must contain all thirty ids. For example, if recordButton is absent, fourteen lookups succeed
   * first, and the fifteenth ends the search.
   */
  @NonNull
  public static ActivityUserTabFiveOrderThreeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // The block is left normally only through the return at its end; every break skips the
    // constructor and goes straight to the error lines below.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.actionBar;
      // The type parameter of findChildViewById is inferred from the local's declared type. A view
      // that exists under this id but has another class fails with a ClassCastException here, not
      // with the missing-view error.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // The cast is reached only after all thirty lookups have succeeded, so a wrong root type
      // shows up as a ClassCastException only when no id is missing.
      return new ActivityUserTabFiveOrderThreeDetailBinding((ConstraintLayout) rootView, actionBar,
          backImage, bottom, button, cate, cateParent, desc, descParent, fileListView, fileParent,
          imagesParent, imagesView, money, moneyParent, recordButton, recordParent, recordProgress,
          recordTime, refundImageParent, refundImagesView, refundMoney, refundParent, refundReason,
          refundStatus, refundTime, time, timeParent, videoImageParent, videoImageView, videoPlay);
    }
    // getResourceName gives the full name in package:type/entry form, such as the id entry
    // recordButton with its package prefix, so the message says which view is missing, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
