/*
 * Holds typed references to the views of the activity_lawyer_tab_five_auth layout so callers reach
 * them without their own lookups. Either inflate overload reads the layout and hands the new tree
 * to bind. bind finds each required child by ID, and it either throws at the first one that is
 * absent or passes all of them to the private constructor. The instance keeps only the view
 * objects it was given, so it reflects the live tree: text typed into an EditText is read through
 * that field, not stored here. getRoot exposes the top view, for example to give to
 * setContentView.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Each public field is final and is set once in the private constructor, and bind never passes a
 * null, so a built instance always holds all 33 views.
 */
@SuppressWarnings("PMD")
public final class ActivityLawyerTabFiveAuthBinding implements ViewBinding {
  /**
   * The top of the inflated tree, typed as ConstraintLayout because bind casts to it; it is
   * private, so it is read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText address;

  /**
   * age, ageDown and ageParent are a TextView, an ImageView and a LinearLayout under one prefix.
   * The same trio of types repeats for area, cardtype, goodat, intro and sex, so adding a trio
   * needs a field, a constructor parameter and a lookup in bind for each view.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView ageDown;

  @NonNull
  public final LinearLayout ageParent;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView areaDown;

  @NonNull
  public final LinearLayout areaParent;

  @NonNull
  public final TextView authDesc;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText cardnumber;

  /**
   * There are two separate RecyclerView fields, and neither gets an adapter or layout manager
   * here, so the caller must supply both before any item shows.
   */
  @NonNull
  public final RecyclerView cardphotoView;

  @NonNull
  public final RecyclerView cardphotoView2;

  @NonNull
  public final TextView cardtype;

  @NonNull
  public final ImageView cardtypeDown;

  @NonNull
  public final LinearLayout cardtypeParent;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText experience;

  @NonNull
  public final TextView goodat;

  @NonNull
  public final ImageView goodatDown;

  @NonNull
  public final LinearLayout goodatParent;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView introDown;

  @NonNull
  public final LinearLayout introParent;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView sex;

  @NonNull
  public final ImageView sexDown;

  @NonNull
  public final LinearLayout sexParent;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must match the call at the end of bind, and since many parameters share a
   * type, a swap there would compile yet wire the wrong view.
   */
  private ActivityLawyerTabFiveAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull EditText address, @NonNull TextView age,
      @NonNull ImageView ageDown, @NonNull LinearLayout ageParent, @NonNull TextView area,
      @NonNull ImageView areaDown, @NonNull LinearLayout areaParent, @NonNull TextView authDesc,
      @NonNull TextView authTitle, @NonNull ImageView backImage, @NonNull LinearLayout bottom,
      @NonNull Button button, @NonNull EditText cardnumber, @NonNull RecyclerView cardphotoView,
      @NonNull RecyclerView cardphotoView2, @NonNull TextView cardtype,
      @NonNull ImageView cardtypeDown, @NonNull LinearLayout cardtypeParent,
      @NonNull EditText company, @NonNull EditText experience, @NonNull TextView goodat,
      @NonNull ImageView goodatDown, @NonNull LinearLayout goodatParent, @NonNull TextView intro,
      @NonNull ImageView introDown, @NonNull LinearLayout introParent, @NonNull EditText name,
      @NonNull TextView sex, @NonNull ImageView sexDown, @NonNull LinearLayout sexParent,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.address = address;
    this.age = age;
    this.ageDown = ageDown;
    this.ageParent = ageParent;
    this.area = area;
    this.areaDown = areaDown;
    this.areaParent = areaParent;
    this.authDesc = authDesc;
    this.authTitle = authTitle;
    this.backImage = backImage;
    this.bottom = bottom;
    this.button = button;
    this.cardnumber = cardnumber;
    this.cardphotoView = cardphotoView;
    this.cardphotoView2 = cardphotoView2;
    this.cardtype = cardtype;
    this.cardtypeDown = cardtypeDown;
    this.cardtypeParent = cardtypeParent;
    this.company = company;
    this.experience = experience;
    this.goodat = goodat;
    this.goodatDown = goodatDown;
    this.goodatParent = goodatParent;
    this.intro = intro;
    this.introDown = introDown;
    this.introParent = introParent;
    this.name = name;
    this.sex = sex;
    this.sexDown = sexDown;
    this.sexParent = sexParent;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the inflater has no container to
   * build the root's layout params from, so the root's layout_ attributes take no effect until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityLawyerTabFiveAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs. The parent is still passed so the
    // root gets layout params that fit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_auth, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's IDs, such as one already inflated elsewhere.
   * The root must be a ConstraintLayout, or the cast in the final return throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static ActivityLawyerTabFiveAuthBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by name.
    int id;
    // The label lets each failed check leave the block with break while id still holds the ID just
    // looked up. The checks run in field order, so if both address and name are missing, address
    // is the one reported.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view carries the ID. Its result is cast to the local
      // variable's type, so a view of another class with this ID throws ClassCastException instead
      // of yielding null.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageDown;
      ImageView ageDown = ViewBindings.findChildViewById(rootView, id);
      if (ageDown == null) {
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

      id = R.id.areaDown;
      ImageView areaDown = ViewBindings.findChildViewById(rootView, id);
      if (areaDown == null) {
        break missingId;
      }

      id = R.id.areaParent;
      LinearLayout areaParent = ViewBindings.findChildViewById(rootView, id);
      if (areaParent == null) {
        break missingId;
      }

      id = R.id.authDesc;
      TextView authDesc = ViewBindings.findChildViewById(rootView, id);
      if (authDesc == null) {
        break missingId;
      }

      id = R.id.authTitle;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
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

      id = R.id.cardnumber;
      EditText cardnumber = ViewBindings.findChildViewById(rootView, id);
      if (cardnumber == null) {
        break missingId;
      }

      id = R.id.cardphotoView;
      RecyclerView cardphotoView = ViewBindings.findChildViewById(rootView, id);
      if (cardphotoView == null) {
        break missingId;
      }

      id = R.id.cardphotoView2;
      RecyclerView cardphotoView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardphotoView2 == null) {
        break missingId;
      }

      id = R.id.cardtype;
      TextView cardtype = ViewBindings.findChildViewById(rootView, id);
      if (cardtype == null) {
        break missingId;
      }

      id = R.id.cardtypeDown;
      ImageView cardtypeDown = ViewBindings.findChildViewById(rootView, id);
      if (cardtypeDown == null) {
        break missingId;
      }

      id = R.id.cardtypeParent;
      LinearLayout cardtypeParent = ViewBindings.findChildViewById(rootView, id);
      if (cardtypeParent == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.experience;
      EditText experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.goodat;
      TextView goodat = ViewBindings.findChildViewById(rootView, id);
      if (goodat == null) {
        break missingId;
      }

      id = R.id.goodatDown;
      ImageView goodatDown = ViewBindings.findChildViewById(rootView, id);
      if (goodatDown == null) {
        break missingId;
      }

      id = R.id.goodatParent;
      LinearLayout goodatParent = ViewBindings.findChildViewById(rootView, id);
      if (goodatParent == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.introDown;
      ImageView introDown = ViewBindings.findChildViewById(rootView, id);
      if (introDown == null) {
        break missingId;
      }

      id = R.id.introParent;
      LinearLayout introParent = ViewBindings.findChildViewById(rootView, id);
      if (introParent == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexDown;
      ImageView sexDown = ViewBindings.findChildViewById(rootView, id);
      if (sexDown == null) {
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

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view, so none of these arguments is null.
      return new ActivityLawyerTabFiveAuthBinding((ConstraintLayout) rootView, actionBar, address,
          age, ageDown, ageParent, area, areaDown, areaParent, authDesc, authTitle, backImage,
          bottom, button, cardnumber, cardphotoView, cardphotoView2, cardtype, cardtypeDown,
          cardtypeParent, company, experience, goodat, goodatDown, goodatParent, intro, introDown,
          introParent, name, sex, sexDown, sexParent, view1, view2);
    }
    // Reached only through a break. Turns the numeric ID into its "package:type/entry" name, for
    // example "cn.fenbevel.qufalv:id/address", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller can never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
