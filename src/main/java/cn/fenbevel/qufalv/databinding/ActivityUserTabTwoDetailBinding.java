/*
 * Binds the activity_user_tab_two_detail layout to twenty-six typed fields and its
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind searches for
 * each view by id in alphabetical field order, stops at the first one not found, and otherwise
 * builds the instance through the private constructor. Every field is final and set once, so a
 * binding keeps the views of the one tree it was built from, and a fresh inflate gives a separate
 * tree and binding. Besides platform widgets, the fields include a RecyclerView, a Banner from an
 * outside library and one untyped View.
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

public final class ActivityUserTabTwoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it was given, so it is the same
   * object the caller passed in or that inflate produced.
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

  /**
   * Comes from an outside library, so the layout must place a com.youth.banner.Banner, or a
   * subclass of it, under R.id.banner for bind to succeed.
   */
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

  /**
   * Found and stored as is; nothing here sets an adapter or layout manager, so it shows no items
   * until other code does.
   */
  @NonNull
  public final RecyclerView commentListView;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView follow;

  /**
   * The only field typed as plain View, so any widget class under R.id.line satisfies bind, while
   * the other fields fail with ClassCastException if the layout's class does not match.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView praise;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final TextView reward;

  @NonNull
  public final ImageView share;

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
   * Twenty-seven parameters: the root first, then the views in the same alphabetical order used by
   * bind. Many share a type, so swapping two of the same type would still compile but store each
   * view in the wrong field.
   */
  private ActivityUserTabTwoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView addr, @NonNull ImageView avatar,
      @NonNull ImageView backImage, @NonNull Banner banner, @NonNull LinearLayout bottom,
      @NonNull ImageView collect, @NonNull TextView collectNumber,
      @NonNull LinearLayout commentBar, @NonNull EditText commentEditText,
      @NonNull LinearLayout commentInput, @NonNull RecyclerView commentListView,
      @NonNull TextView commentNumber, @NonNull TextView content, @NonNull TextView follow,
      @NonNull View line, @NonNull TextView nickname, @NonNull ImageView praise,
      @NonNull TextView praiseNumber, @NonNull TextView reward, @NonNull ImageView share,
      @NonNull TextView time, @NonNull TextView title, @NonNull ImageView videoImageView,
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
    this.nickname = nickname;
    this.praise = praise;
    this.praiseNumber = praiseNumber;
    this.reward = reward;
    this.share = share;
    this.time = time;
    this.title = title;
    this.videoImageView = videoImageView;
    this.videoParent = videoParent;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabTwoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabTwoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because LayoutInflater would otherwise
    // return the parent rather than this layout's root. Attaching by hand below keeps bind's
    // argument the layout root.
    View root = inflater.inflate(R.layout.activity_user_tab_two_detail, parent, false);
    // Requires parent to be non-null when true; a null parent throws NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabTwoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and each sets id first, so a null result jumps past the return to
    // the throw with id naming the failed view. For example, with both commentInput and videoPlay
    // absent, only commentInput is reported, since searching stops there.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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
      // The generic lookup result is checked against Banner on assignment, so a different class
      // under this id throws ClassCastException rather than reaching the break.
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
      // No narrowing cast applies here, as the declared type is View itself; only the id's absence
      // can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-six lookups pass, so a layout
      // whose root has another class fails here with ClassCastException, not with the missing-id
      // message.
      return new ActivityUserTabTwoDetailBinding((ConstraintLayout) rootView, actionBar, addr,
          avatar, backImage, banner, bottom, collect, collectNumber, commentBar, commentEditText,
          commentInput, commentListView, commentNumber, content, follow, line, nickname, praise,
          praiseNumber, reward, share, time, title, videoImageView, videoParent, videoPlay);
    }
    // getResourceName maps the numeric id back to a package:id/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
