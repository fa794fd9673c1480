/*
 * Binds the largest layout here, a ConstraintLayout holding an action bar, a back image, a Button,
 * a LinearLayout named view1, and six rows that each pair a value view with its LinearLayout
 * parent: age, area, avatar, job, nickname and sex. The value views are TextViews except avatar,
 * which is an ImageView. inflate builds the tree and passes it to bind, and bind checks the
 * seventeen ids one by one in alphabetical field order, constructing the instance only if every
 * one is found. Each row's value view and its parent are separate fields, so both remain reachable
 * after binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Here age is a read-only TextView, while the age edit binding uses an EditText with the same
   * field name.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout ageParent;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaParent;

  /**
   * The only value view in the six rows that is an ImageView rather than a TextView.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView job;

  @NonNull
  public final LinearLayout jobParent;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameParent;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexParent;

  @NonNull
  public final LinearLayout view1;

  /**
   * Takes sixteen views plus the root; the argument order matches the lookup order in bind.
   */
  private ActivityUserTabFiveEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView age, @NonNull LinearLayout ageParent,
      @NonNull TextView area, @NonNull LinearLayout areaParent, @NonNull ImageView avatar,
      @NonNull LinearLayout avatarParent, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView job, @NonNull LinearLayout jobParent, @NonNull TextView nickname,
      @NonNull LinearLayout nicknameParent, @NonNull TextView sex, @NonNull LinearLayout sexParent,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.age = age;
    this.ageParent = ageParent;
    this.area = area;
    this.areaParent = areaParent;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.backImage = backImage;
    this.button = button;
    this.job = job;
    this.jobParent = jobParent;
    this.nickname = nickname;
    this.nicknameParent = nicknameParent;
    this.sex = sex;
    this.sexParent = sexParent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout parameters,
    // and attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_user_tab_five_edit, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the first missing view;
    // with many views in one layout the message names only that first one, not all that are
    // absent.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageParent;
      LinearLayout ageParent = ViewBindings.findChildViewById(rootView, id);
      if (ageParent == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaParent;
      LinearLayout areaParent = ViewBindings.findChildViewById(rootView, id);
      if (areaParent == null) {
        break missingId;
      }

      // The lookup's result type follows the declared variable, so avatar is bound as an ImageView
      // here.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      LinearLayout avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobParent;
      LinearLayout jobParent = ViewBindings.findChildViewById(rootView, id);
      if (jobParent == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameParent;
      LinearLayout nicknameParent = ViewBindings.findChildViewById(rootView, id);
      if (nicknameParent == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexParent;
      LinearLayout sexParent = ViewBindings.findChildViewById(rootView, id);
      if (sexParent == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only if all sixteen child lookups succeeded; the root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityUserTabFiveEditBinding((ConstraintLayout) rootView, actionBar, age,
          ageParent, area, areaParent, avatar, avatarParent, backImage, button, job, jobParent,
          nickname, nicknameParent, sex, sexParent, view1);
    }
    // The exception carries the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
