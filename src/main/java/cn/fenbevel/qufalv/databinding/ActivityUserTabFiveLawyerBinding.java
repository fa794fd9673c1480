/*
 * Binds the thirty-nine required child views of the activity_user_tab_five_lawyer layout to typed
 * final fields, under a ConstraintLayout root. Both inflate methods build the view tree and pass
 * its root to bind. bind searches the tree for each child by ID, in the same order the fields are
 * declared. It constructs the binding only once every lookup has succeeded, and it throws a
 * NullPointerException naming the first ID that is absent. The resulting object holds only these
 * view references and has no other state or call order beyond creating it through inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveLawyerBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot. bind casts it unchecked, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout action bars in the other two bindings. The
   * type must match the class the layout declares for this ID, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView addr2;

  @NonNull
  public final ImageView avatar;

  /**
   * A CardView holding the avatar image. Its field type likewise has to match the layout element
   * for avatarParent.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom;

  /**
   * caseView, commentView, goodView and majorView are the four RecyclerViews in this binding. None
   * of them gets an adapter or layout manager here, so whoever uses the binding must set both for
   * each list.
   */
  @NonNull
  public final RecyclerView caseView;

  @NonNull
  public final TextView casemore;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final RecyclerView commentView;

  @NonNull
  public final TextView commentmore;

  @NonNull
  public final LinearLayout consult;

  @NonNull
  public final RecyclerView goodView;

  /**
   * icon1 to icon6 and label1 to label6 are separate fields, each checked on its own in bind.
   * Removing any one of them from the layout makes bind fail for the whole screen.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView isLawyer;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final RecyclerView majorView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final ImageView right3;

  @NonNull
  public final ImageView right6;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView year;

  /**
   * Private so that only bind creates instances, and only after all thirty-nine lookups return
   * non-null. Most parameters share the TextView or ImageView type, so the argument list in bind
   * must keep this exact order. A swap would compile but bind the wrong views.
   */
  private ActivityUserTabFiveLawyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView addr, @NonNull TextView addr2,
      @NonNull ImageView avatar, @NonNull CardView avatarParent, @NonNull ImageView backImage,
      @NonNull LinearLayout bottom, @NonNull RecyclerView caseView, @NonNull TextView casemore,
      @NonNull ImageView collect, @NonNull RecyclerView commentView,
      @NonNull TextView commentmore, @NonNull LinearLayout consult, @NonNull RecyclerView goodView,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull TextView intro, @NonNull TextView isLawyer, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull RecyclerView majorView,
      @NonNull TextView name, @NonNull TextView nickname, @NonNull TextView number,
      @NonNull TextView numberLabel, @NonNull ImageView right3, @NonNull ImageView right6,
      @NonNull TextView score, @NonNull TextView scoreLabel, @NonNull ImageView share,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addr = addr;
    this.addr2 = addr2;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.backImage = backImage;
    this.bottom = bottom;
    this.caseView = caseView;
    this.casemore = casemore;
    this.collect = collect;
    this.commentView = commentView;
    this.commentmore = commentmore;
    this.consult = consult;
    this.goodView = goodView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.intro = intro;
    this.isLawyer = isLawyer;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.majorView = majorView;
    this.name = name;
    this.nickname = nickname;
    this.number = number;
    this.numberLabel = numberLabel;
    this.right3 = right3;
    this.right6 = right6;
    this.score = score;
    this.scoreLabel = scoreLabel;
    this.share = share;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the view a caller displays or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout attributes resolve against it. Attaching is always
    // done below rather than by the inflater, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_user_tab_five_lawyer, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveLawyerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup first records its ID in id, so a break leaves id naming exactly the view that
      // failed. findChildViewById searches all descendants of rootView, not only its direct
      // children.
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.addr2;
      TextView addr2 = ViewBindings.findChildViewById(rootView, id);
      if (addr2 == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      // The generic lookup infers CardView from the assignment. A different view class under this
      // ID fails with ClassCastException here rather than with the missing-view exception.
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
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

      id = R.id.caseView;
      // A RecyclerView found here still has no adapter; only its presence is checked.
      RecyclerView caseView = ViewBindings.findChildViewById(rootView, id);
      if (caseView == null) {
        break missingId;
      }

      id = R.id.casemore;
      TextView casemore = ViewBindings.findChildViewById(rootView, id);
      if (casemore == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.commentView;
      RecyclerView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.commentmore;
      TextView commentmore = ViewBindings.findChildViewById(rootView, id);
      if (commentmore == null) {
        break missingId;
      }

      id = R.id.consult;
      LinearLayout consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.goodView;
      RecyclerView goodView = ViewBindings.findChildViewById(rootView, id);
      if (goodView == null) {
        break missingId;
      }

      // The six numbered icon lookups run in order, so if icon2 and icon5 are both absent, the
      // exception names icon2.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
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

      // The numbered label lookups follow the icons and are checked in the same one-by-one way.
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.majorView;
      RecyclerView majorView = ViewBindings.findChildViewById(rootView, id);
      if (majorView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberLabel;
      TextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // Only right3 and right6 exist as fields. There is no lookup for any other numbered right
      // view, so adding one to the layout needs a field, a lookup here and a constructor
      // parameter.
      id = R.id.right3;
      ImageView right3 = ViewBindings.findChildViewById(rootView, id);
      if (right3 == null) {
        break missingId;
      }

      id = R.id.right6;
      ImageView right6 = ViewBindings.findChildViewById(rootView, id);
      if (right6 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreLabel;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // year is the last lookup. Reaching the next statement means all thirty-nine children were
      // found.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserTabFiveLawyerBinding((ConstraintLayout) rootView, actionBar, addr,
          addr2, avatar, avatarParent, backImage, bottom, caseView, casemore, collect, commentView,
          commentmore, consult, goodView, icon1, icon2, icon3, icon4, icon5, icon6, intro, isLawyer,
          label1, label2, label3, label4, label5, label6, majorView, name, nickname, number,
          numberLabel, right3, right6, score, scoreLabel, share, year);
    }
    // Reached only through a break, so id holds the first failed lookup. Example: with every view
    // present except score, id is R.id.score, and getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
