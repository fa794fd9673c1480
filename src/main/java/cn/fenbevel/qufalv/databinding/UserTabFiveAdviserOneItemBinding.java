/*
 * Gives code that fills one user_tab_five_adviser_one_item row direct field access to its
 * LinearLayout root and sixteen child views: a CardView, an ImageView, a ConstraintLayout, an
 * inner LinearLayout, a plain View and eleven TextViews. inflate builds the view tree and hands
 * its root to bind. bind resolves every child by id in a fixed order and stops at the first one it
 * cannot find. The private constructor only stores what bind found, so a binding exists only when
 * every view was present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveAdviserOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final TextView itemAI;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemConsult;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final TextView itemIsLawyer;

  @NonNull
  public final TextView itemMajor1;

  @NonNull
  public final TextView itemMajor2;

  @NonNull
  public final TextView itemMajor3;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemNumberLabel;

  @NonNull
  public final ConstraintLayout itemParent1;

  @NonNull
  public final LinearLayout itemParent2;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemYear;

  @NonNull
  public final View line;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, the only
   * caller, which returns before this point if any lookup fails.
   */
  private UserTabFiveAdviserOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull TextView itemAI, @NonNull ImageView itemAvatar,
      @NonNull TextView itemConsult, @NonNull TextView itemIntro, @NonNull TextView itemIsLawyer,
      @NonNull TextView itemMajor1, @NonNull TextView itemMajor2, @NonNull TextView itemMajor3,
      @NonNull TextView itemNickname, @NonNull TextView itemNumber,
      @NonNull TextView itemNumberLabel, @NonNull ConstraintLayout itemParent1,
      @NonNull LinearLayout itemParent2, @NonNull TextView itemStar, @NonNull TextView itemYear,
      @NonNull View line) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
    this.itemAI = itemAI;
    this.itemAvatar = itemAvatar;
    this.itemConsult = itemConsult;
    this.itemIntro = itemIntro;
    this.itemIsLawyer = itemIsLawyer;
    this.itemMajor1 = itemMajor1;
    this.itemMajor2 = itemMajor2;
    this.itemMajor3 = itemMajor3;
    this.itemNickname = itemNickname;
    this.itemNumber = itemNumber;
    this.itemNumberLabel = itemNumberLabel;
    this.itemParent1 = itemParent1;
    this.itemParent2 = itemParent2;
    this.itemStar = itemStar;
    this.itemYear = itemYear;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveAdviserOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it somewhere to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveAdviserOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens in the addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.user_tab_five_adviser_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveAdviserOneItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Seventeen lookups run in the order of the fields, each first setting id. If itemIntro is
    // absent, the block exits after five lookups, and itemIsLawyer through line are never
    // searched.
    missingId: {
      id = R.id.avatarParent;
      // findChildViewById takes its result type from this assignment, so a view of another class
      // carrying the avatarParent id fails here with a ClassCastException, not with the
      // missing-view exception.
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.itemAI;
      TextView itemAI = ViewBindings.findChildViewById(rootView, id);
      if (itemAI == null) {
        break missingId;
      }

      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemConsult;
      TextView itemConsult = ViewBindings.findChildViewById(rootView, id);
      if (itemConsult == null) {
        break missingId;
      }

      id = R.id.itemIntro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.itemIsLawyer;
      TextView itemIsLawyer = ViewBindings.findChildViewById(rootView, id);
      if (itemIsLawyer == null) {
        break missingId;
      }

      id = R.id.itemMajor1;
      TextView itemMajor1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor1 == null) {
        break missingId;
      }

      id = R.id.itemMajor2;
      TextView itemMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor2 == null) {
        break missingId;
      }

      id = R.id.itemMajor3;
      TextView itemMajor3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor3 == null) {
        break missingId;
      }

      id = R.id.itemNickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemNumberLabel;
      TextView itemNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberLabel == null) {
        break missingId;
      }

      id = R.id.itemParent1;
      // The two container lookups are typed like the TextViews, so a container id placed on a view
      // of a different class throws at this assignment.
      ConstraintLayout itemParent1 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent1 == null) {
        break missingId;
      }

      id = R.id.itemParent2;
      LinearLayout itemParent2 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent2 == null) {
        break missingId;
      }

      id = R.id.itemStar;
      TextView itemStar = ViewBindings.findChildViewById(rootView, id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.itemYear;
      TextView itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View, so a view of any class carrying this id satisfies it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself is never searched for; it is only cast, so the layout's top-level element
      // must be a LinearLayout.
      return new UserTabFiveAdviserOneItemBinding((LinearLayout) rootView, avatarParent, itemAI,
          itemAvatar, itemConsult, itemIntro, itemIsLawyer, itemMajor1, itemMajor2, itemMajor3,
          itemNickname, itemNumber, itemNumberLabel, itemParent1, itemParent2, itemStar, itemYear,
          line);
    }
    // The name has the form package:type/entry, for example cn.fenbevel.qufalv:id/itemAI when
    // itemAI is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, and both inflate overloads end by returning bind, so a missing
    // view surfaces from inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
