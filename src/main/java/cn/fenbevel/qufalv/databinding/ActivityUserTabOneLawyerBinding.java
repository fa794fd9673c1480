/*
 * Binds the activity_user_tab_one_lawyer layout and exposes thirty-two of its children as public
 * final fields, among them a ConstraintLayout action bar, a CardView, three RecyclerViews and two
 * runs of numbered ImageViews and TextViews. Control runs from inflate to bind to the private
 * constructor. bind performs thirty-two lookups in the order the fields are declared and stops at
 * the first one that returns null. A binding that returns therefore has every field set to a real
 * view, while a layout lacking any of these ids cannot be bound at all.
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

public final class ActivityUserTabOneLawyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout here, so the view carrying this id must be a ConstraintLayout, or a
   * subclass of it, for bind to succeed.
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
   * avatarParent and avatar are looked up separately by id, so neither lookup depends on how the
   * two are nested in the layout.
   */
  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom;

  /**
   * caseView, goodView and majorView are RecyclerViews that this class only stores; it sets no
   * adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView caseView;

  @NonNull
  public final TextView casemore;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final LinearLayout consult;

  @NonNull
  public final RecyclerView goodView;

  /**
   * icon1 to icon5 are five separate required fields rather than an array. Code that wants to loop
   * over them must gather the fields itself, and dropping any one of these ids from the layout
   * breaks bind.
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
  public final TextView intro;

  /**
   * label1 to label5 follow the same pattern as the icons: five independent TextView fields, each
   * with its own lookup and its own failure point in bind.
   */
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

  @NonNull
  public final ImageView right3;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView year;

  /**
   * Takes thirty-three parameters: the root first, then the children in the same order as the
   * lookups in bind. Among them are fourteen TextView and ten ImageView parameters side by side,
   * so a misordered call still compiles but connects fields to the wrong views.
   */
  private ActivityUserTabOneLawyerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView addr, @NonNull TextView addr2,
      @NonNull ImageView avatar, @NonNull CardView avatarParent, @NonNull ImageView backImage,
      @NonNull LinearLayout bottom, @NonNull RecyclerView caseView, @NonNull TextView casemore,
      @NonNull ImageView collect, @NonNull LinearLayout consult, @NonNull RecyclerView goodView,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull TextView intro,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull RecyclerView majorView,
      @NonNull TextView name, @NonNull TextView nickname, @NonNull TextView number,
      @NonNull TextView numberLabel, @NonNull LinearLayout phone, @NonNull ImageView right3,
      @NonNull ImageView share, @NonNull TextView year) {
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
    this.consult = consult;
    this.goodView = goodView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.intro = intro;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.majorView = majorView;
    this.name = name;
    this.nickname = nickname;
    this.number = number;
    this.numberLabel = numberLabel;
    this.phone = phone;
    this.right3 = right3;
    this.share = share;
    this.year = year;
  }

  /**
   * Returns ConstraintLayout, narrowing the View return type declared by ViewBinding, so callers
   * can use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabOneLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabOneLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; if it
    // attached, it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_tab_one_lawyer, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is this layout's own root,
   * because children are searched beneath it and the root is cast.
   */
  @NonNull
  public static ActivityUserTabOneLawyerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // All thirty-two lookups share one exit: a null result breaks out of this labeled block, and
    // id still holds the resource that failed.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById is generic, so a view with this id that is not a ConstraintLayout throws
      // ClassCastException at this assignment instead of reaching the null check.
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
      // The RecyclerView lookups work like every other lookup here; the check only confirms that
      // the view exists, not that it has any content.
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
      // Each numbered icon is checked in turn, so if icon3 is absent, icon1 and icon2 have already
      // been found and then discarded when the exception is thrown.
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

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityUserTabOneLawyerBinding((ConstraintLayout) rootView, actionBar, addr, addr2,
          avatar, avatarParent, backImage, bottom, caseView, casemore, collect, consult, goodView,
          icon1, icon2, icon3, icon4, icon5, intro, label1, label2, label3, label4, label5, majorView,
          name, nickname, number, numberLabel, phone, right3, share, year);
    }
    // Names the first absent id in lookup order. If only year were absent, all thirty-one earlier
    // lookups would succeed and the message would end with ":id/year". If casemore were absent as
    // well, casemore would be named instead, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
