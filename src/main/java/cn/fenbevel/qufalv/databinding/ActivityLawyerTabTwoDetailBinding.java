/*
 * Gives typed access to the 28 required views of the activity_lawyer_tab_two_detail layout, plus
 * its ConstraintLayout root. The two inflate overloads create the view tree and delegate to bind.
 * bind looks each view up by id, stops at the first one it cannot find, and only then calls the
 * private constructor. Nothing here sets text, listeners or adapters on the views. Callers read
 * the public fields after inflate or bind returns and work with the views directly.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.youth.banner.Banner;

/**
 * Each instance is fixed after construction: all fields are final and filled once from bind's
 * lookups.
 */
public final class ActivityLawyerTabTwoDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView addr;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView collectNumber;

  @NonNull
  public final LinearLayout commentBar;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final LinearLayout commentInput;

  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView follow;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView more100;

  @NonNull
  public final LinearLayout moreParent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView praise;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final TextView reward;

  @NonNull
  public final ImageView share100;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final ImageView videoPlay;

  /**
   * The argument order must match the call at the end of bind. Many neighbouring parameters share
   * a type (TextView, ImageView, LinearLayout), so two swapped arguments would still compile and
   * leave the fields pointing at the wrong views.
   */
  private ActivityLawyerTabTwoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView addr, @NonNull ImageView avatar,
      @NonNull ImageView backImage, @NonNull Banner banner, @NonNull LinearLayout bottom,
      @NonNull ImageView collect, @NonNull TextView collectNumber,
      @NonNull LinearLayout commentBar, @NonNull EditText commentEditText,
      @NonNull LinearLayout commentInput, @NonNull RecyclerView commentListView,
      @NonNull TextView commentNumber, @NonNull TextView content, @NonNull TextView follow,
      @NonNull View line, @NonNull ImageView more100, @NonNull LinearLayout moreParent,
      @NonNull TextView nickname, @NonNull ImageView praise, @NonNull TextView praiseNumber,
      @NonNull TextView reward, @NonNull ImageView share100, @NonNull TextView time,
      @NonNull TextView title, @NonNull ImageView videoImageView,
      @NonNull FrameLayout videoParent, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addr = addr;
    this.avatar = avatar;
    this.backImage = backImage;
    this.banner = banner;
    this.bottom = bottom;
    this.collect = collect;
    this.collectNumber = collectNumber;
    this.commentBar = commentBar;
    this.commentEditText = commentEditText;
    this.commentInput = commentInput;
    this.commentListView = commentListView;
    this.commentNumber = commentNumber;
    this.content = content;
    this.follow = follow;
    this.line = line;
    this.more100 = more100;
    this.moreParent = moreParent;
    this.nickname = nickname;
    this.praise = praise;
    this.praiseNumber = praiseNumber;
    this.reward = reward;
    this.share100 = share100;
    this.time = time;
    this.title = title;
    this.videoImageView = videoImageView;
    this.videoParent = videoParent;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to hand to setContentView or a container; the other fields are all
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabTwoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree, so the root has no layout parameters from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabTwoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout parameters. The
    // manual addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_two_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabTwoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Every lookup follows the same pattern: store the id, search below rootView, and break out on
    // null. The id left behind is therefore always the first missing view in this order.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The view's class comes from the variable's declared type. If the view with this id is some
      // other widget, a ClassCastException is thrown here instead of the missing-view exception
      // below.
      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.banner;
      // Banner is a library view type, so the layout must declare that class or a subclass under
      // this id for the assignment to succeed.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectNumber;
      TextView collectNumber = ViewBindings.findChildViewById(rootView, id);
      if (collectNumber == null) {
        break missingId;
      }

      id = R.id.commentBar;
      LinearLayout commentBar = ViewBindings.findChildViewById(rootView, id);
      if (commentBar == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      // Needs an EditText or subclass; a plain TextView with this id would fail the assignment
      // even though both are text views.
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentInput;
      LinearLayout commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentListView;
      // Only located here; its adapter and layout manager are left for callers to set.
      RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view found for this id is accepted, because the variable is typed as View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more100;
      ImageView more100 = ViewBindings.findChildViewById(rootView, id);
      if (more100 == null) {
        break missingId;
      }

      id = R.id.moreParent;
      LinearLayout moreParent = ViewBindings.findChildViewById(rootView, id);
      if (moreParent == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.praise;
      ImageView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.praiseNumber;
      TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumber == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.share100;
      ImageView share100 = ViewBindings.findChildViewById(rootView, id);
      if (share100 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoParent;
      FrameLayout videoParent = ViewBindings.findChildViewById(rootView, id);
      if (videoParent == null) {
        break missingId;
      }

      // A view missing here is reported only after all 27 earlier lookups have succeeded.
      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityLawyerTabTwoDetailBinding((ConstraintLayout) rootView, actionBar, addr,
          avatar, backImage, banner, bottom, collect, collectNumber, commentBar, commentEditText,
          commentInput, commentListView, commentNumber, content, follow, line, more100, moreParent,
          nickname, praise, praiseNumber, reward, share100, time, title, videoImageView, videoParent,
          videoPlay);
    }
    // For example, if commentBar is absent, id still holds R.id.commentBar and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
