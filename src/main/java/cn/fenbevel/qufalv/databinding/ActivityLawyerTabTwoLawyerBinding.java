/*
 * Holds typed references to the views of the activity_lawyer_tab_two_lawyer layout, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up 40 child views by id and stops at the first one that
 * is absent by throwing; otherwise it passes them all to the private constructor. Each resulting
 * instance therefore holds a full set of non-null references plus the root returned by getRoot.
 * All fields are final, so none of these references change after bind returns.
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

/**
 * Meets the ViewBinding contract through getRoot alone; the rest of its surface is the public
 * final fields and the three static factories.
 */
public final class ActivityLawyerTabTwoLawyerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout;
   * this is the view passed to bind itself, not one found among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView addr2;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom;

  /**
   * caseView, commentView, goodView and majorView are bare RecyclerViews here; nothing in this
   * class sets an adapter or layout manager, so the caller must attach both before any rows can
   * appear.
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
   * icon1 to icon6 and label1 to label6 are twelve independent fields, each with its own lookup in
   * bind. Adding a seventh pair needs a new field, constructor parameter, assignment, lookup and
   * constructor argument.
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
  public final LinearLayout phone;

  /**
   * Only right3 and right6 are bound; no other rightN id is looked up.
   */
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
   * Private, so bind is the only way to create an instance, which guarantees every argument passed
   * its null check. The 41 parameters are positional and 19 of them are TextViews, so swapping two
   * in the call at the end of bind still compiles but wires the wrong views to the fields.
   */
  private ActivityLawyerTabTwoLawyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView addr, @NonNull TextView addr2,
      @NonNull ImageView avatar, @NonNull CardView avatarParent, @NonNull ImageView backImage,
      @NonNull LinearLayout bottom, @NonNull RecyclerView caseView, @NonNull TextView casemore,
      @NonNull ImageView collect, @NonNull RecyclerView commentView, @NonNull TextView commentmore,
      @NonNull LinearLayout consult, @NonNull RecyclerView goodView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull TextView intro,
      @NonNull TextView isLawyer, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull RecyclerView majorView, @NonNull TextView name,
      @NonNull TextView nickname, @NonNull TextView number, @NonNull TextView numberLabel,
      @NonNull LinearLayout phone, @NonNull ImageView right3, @NonNull ImageView right6,
      @NonNull TextView score, @NonNull TextView scoreLabel, @NonNull ImageView share,
      @NonNull TextView year) {
    // Each assignment stores a reference, so the fields point at the live views inside rootView's
    // tree, not at copies.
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
    this.phone = phone;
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
    // Returns the same view on every call, the one bind received, so every view reached through
    // the fields sits inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabTwoLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in XML are not applied until the caller adds it to a parent with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static ActivityLawyerTabTwoLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies LayoutParams, and attaching is done separately below so that inflate returns
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_two_lawyer, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent reaches addView and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull

  public static ActivityLawyerTabTwoLawyerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when the block is left by break it still names the
    // view that was not found, which the code after the block reports.
    int id;
    // A labeled block rather than a loop: each lookup has a different static type, and break jumps
    // straight to the error path without a flag.
    missingId: {
      id = R.id.actionBar;
      // ViewBindings.findChildViewById searches the views beneath rootView. A child of the wrong
      // type shows up as a ClassCastException at this assignment, not as a null.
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

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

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

      // Lookups run in a fixed order, so only the first absent view is reported. If addr and year
      // are both missing, the break at addr fires, id stays R.id.addr and year is never checked.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even when every child was found.
      return new ActivityLawyerTabTwoLawyerBinding((ConstraintLayout) rootView, actionBar, addr,
          addr2, avatar, avatarParent, backImage, bottom, caseView, casemore, collect, commentView,
          commentmore, consult, goodView, icon1, icon2, icon3, icon4, icon5, icon6, intro, isLawyer,
          label1, label2, label3, label4, label5, label6, majorView, name, nickname, number,
          numberLabel, phone, right3, right6, score, scoreLabel, share, year);
    }
    // Converts the numeric id into its full resource name, e.g. "cn.fenbevel.qufalv:id/year" when
    // year is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding, so code using the fields needs no null
    // checks of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
