/*
 * Gives typed access to 31 child views of the activity_lawyer_tab_one_detail layout. inflate
 * creates the tree; bind resolves every view under the root in alphabetical id order and passes
 * them positionally to the private constructor; callers then read the public final fields. That id
 * order is shared by the fields, the constructor parameters and the lookups, so adding a view
 * means editing all three in step. A single absent id makes bind throw, so a partially filled
 * binding is never returned.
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

public final class ActivityLawyerTabOneDetailBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the inflated root to it; getRoot hands back
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once from bind's lookups, so none is null in a
   * constructed binding.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom1;

  @NonNull
  public final LinearLayout bottom2;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView cateSub;

  @NonNull
  public final Button contact;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descParent;

  @NonNull
  public final RecyclerView fileListView;

  @NonNull
  public final LinearLayout fileParent;

  @NonNull
  public final TextView im;

  @NonNull
  public final LinearLayout imagesParent;

  @NonNull
  public final RecyclerView imagesView;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final LinearLayout mobileParent;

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
  public final Button tel;

  @NonNull
  public final LinearLayout tel2;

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
   * Private, so bind is the only caller. Its 31 child parameters include 12 LinearLayouts, 8
   * TextViews, 4 ImageViews, 3 Buttons and 2 RecyclerViews, so the compiler cannot catch two
   * same-typed arguments passed in the wrong order.
   */
  private ActivityLawyerTabOneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull LinearLayout bottom1, @NonNull LinearLayout bottom2, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull TextView cateSub,
      @NonNull Button contact, @NonNull TextView desc, @NonNull LinearLayout descParent,
      @NonNull RecyclerView fileListView, @NonNull LinearLayout fileParent, @NonNull TextView im,
      @NonNull LinearLayout imagesParent, @NonNull RecyclerView imagesView, @NonNull TextView mobile,
      @NonNull LinearLayout mobileParent, @NonNull TextView money,
      @NonNull LinearLayout moneyParent, @NonNull ImageView recordButton,
      @NonNull LinearLayout recordParent, @NonNull ProgressBar recordProgress,
      @NonNull TextView recordTime, @NonNull Button tel, @NonNull LinearLayout tel2,
      @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull FrameLayout videoImageParent, @NonNull ImageView videoImageView,
      @NonNull ImageView videoPlay) {
    // Plain field copies with no checks, since bind has already rejected nulls.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.bottom1 = bottom1;
    this.bottom2 = bottom2;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.cateSub = cateSub;
    this.contact = contact;
    this.desc = desc;
    this.descParent = descParent;
    this.fileListView = fileListView;
    this.fileParent = fileParent;
    this.im = im;
    this.imagesParent = imagesParent;
    this.imagesView = imagesView;
    this.mobile = mobile;
    this.mobileParent = mobileParent;
    this.money = money;
    this.moneyParent = moneyParent;
    this.recordButton = recordButton;
    this.recordParent = recordParent;
    this.recordProgress = recordProgress;
    this.recordTime = recordTime;
    this.tel = tel;
    this.tel2 = tel2;
    this.time = time;
    this.timeParent = timeParent;
    this.videoImageParent = videoImageParent;
    this.videoImageView = videoImageView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabOneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabOneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which is
    // what bind must receive; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_one_detail, parent, false);
    if (attachToParent) {
      // Manual attach: callers must supply a non-null parent whenever attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabOneDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id naming the view that was not
      // found.
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom1;
      LinearLayout bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom2;
      LinearLayout bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.button;
      // findChildViewById is generic and its result is cast to Button here. A view with this id
      // but a different class fails with ClassCastException rather than taking the missing-view
      // path.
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

      id = R.id.cateSub;
      TextView cateSub = ViewBindings.findChildViewById(rootView, id);
      if (cateSub == null) {
        break missingId;
      }

      id = R.id.contact;
      Button contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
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

      // fileListView and imagesView are both RecyclerViews; this binding only finds them and sets
      // no adapter or layout manager on either.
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

      id = R.id.im;
      TextView im = ViewBindings.findChildViewById(rootView, id);
      if (im == null) {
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

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileParent;
      LinearLayout mobileParent = ViewBindings.findChildViewById(rootView, id);
      if (mobileParent == null) {
        break missingId;
      }

      // When several ids are absent, only the earliest in this order is reported. With money and
      // tel both missing, the 19th lookup breaks here and the 25th, for tel, is never run.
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

      id = R.id.tel;
      Button tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // tel2 is looked up as a LinearLayout while tel above is a Button. The declared local type
      // must match the layout element's class, or the assignment throws ClassCastException.
      id = R.id.tel2;
      LinearLayout tel2 = ViewBindings.findChildViewById(rootView, id);
      if (tel2 == null) {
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

      // Argument order follows the constructor's parameter order, which is alphabetical by id. The
      // cast to ConstraintLayout runs only after all 31 lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ActivityLawyerTabOneDetailBinding((ConstraintLayout) rootView, actionBar, backImage,
          bottom1, bottom2, button, cate, cateParent, cateSub, contact, desc, descParent,
          fileListView, fileParent, im, imagesParent, imagesView, mobile, mobileParent, money,
          moneyParent, recordButton, recordParent, recordProgress, recordTime, tel, tel2, time,
          timeParent, videoImageParent, videoImageView, videoPlay);
    }
    // Example: if every view except recordTime exists, 23 lookups succeed, the 24th breaks with id
    // equal to R.id.recordTime, and getResourceName turns it into a name of the
    // package:id/recordTime form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers of bind and inflate are not forced
    // to handle it; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
