/*
 * Gives typed access to the views of the user_tab_five_collect_two_item layout, whose root is a
 * LinearLayout. Callers either call inflate, which builds the tree and passes its root to bind, or
 * call bind directly on a tree they already hold. bind looks up thirteen children by resource id
 * in a fixed order and reuses the root itself as itemParent. Only then does it run the private
 * constructor, so an instance exists only when every required view was found. All fields are
 * final, so each binding stays tied to the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserTabFiveCollectTwoItemBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView avatarParent;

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

  /**
   * Same object as the root view, not a separate child, so it never needs a lookup and can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemYear;

  @NonNull
  public final View line;

  /**
   * Private so that instances come only from bind, after every child has been checked non-null.
   */
  private UserTabFiveCollectTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull ImageView itemAvatar,
      @NonNull TextView itemConsult, @NonNull TextView itemIntro, @NonNull TextView itemIsLawyer,
      @NonNull TextView itemMajor1, @NonNull TextView itemMajor2, @NonNull TextView itemMajor3,
      @NonNull TextView itemNickname, @NonNull TextView itemNumber,
      @NonNull TextView itemNumberLabel, @NonNull LinearLayout itemParent,
      @NonNull TextView itemYear, @NonNull View line) {
    this.rootView = rootView;
    this.avatarParent = avatarParent;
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
    this.itemParent = itemParent;
    this.itemYear = itemYear;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * root; callers needing those should use the three-argument form.
   */
  @NonNull
  public static UserTabFiveCollectTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveCollectTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here, so the parent only supplies layout
    // params and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.user_tab_five_collect_two_item, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, whether just inflated here or obtained elsewhere.
   */
  @NonNull
  public static UserTabFiveCollectTwoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so on break it still holds the id of the first child
    // that was not found, and later children are not checked. For example, if itemIntro is absent,
    // the checks stop right after itemConsult passes and the message names itemIntro.
    missingId: {
      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException, after the first
      // eleven lookups have passed.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemYear;
      TextView itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemParent, so both fields
      // reference the same LinearLayout.
      return new UserTabFiveCollectTwoItemBinding((LinearLayout) rootView, avatarParent, itemAvatar,
          itemConsult, itemIntro, itemIsLawyer, itemMajor1, itemMajor2, itemMajor3, itemNickname,
          itemNumber, itemNumberLabel, itemParent, itemYear, line);
    }
    // Reached only by a break; turns the numeric id into its full resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
