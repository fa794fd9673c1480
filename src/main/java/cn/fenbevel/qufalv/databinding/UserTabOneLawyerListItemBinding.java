/*
 * Binds the user_tab_one_lawyer_list_item layout to typed fields, so callers reach its views
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * fourteen child views by id in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. Only when all fourteen are found does it build the object. Every
 * field is final and set once in the private constructor, so a binding keeps the same views for
 * its whole life.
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

public final class UserTabOneLawyerListItemBinding implements ViewBinding {
  /**
   * Handed out through getRoot; it is the same object as itemParent, since bind takes both from
   * the root view.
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
   * The root itself under the layout's root id, taken in bind by cast rather than found by a
   * lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemStar;

  @NonNull
  public final TextView itemYear;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, after every argument has been found and is
   * non-null.
   */
  private UserTabOneLawyerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView avatarParent, @NonNull ImageView itemAvatar, @NonNull TextView itemConsult,
      @NonNull TextView itemIntro, @NonNull TextView itemIsLawyer, @NonNull TextView itemMajor1,
      @NonNull TextView itemMajor2, @NonNull TextView itemMajor3, @NonNull TextView itemNickname,
      @NonNull TextView itemNumber, @NonNull TextView itemNumberLabel,
      @NonNull LinearLayout itemParent, @NonNull TextView itemStar, @NonNull TextView itemYear,
      @NonNull View line) {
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
  public static UserTabOneLawyerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabOneLawyerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attach is always
    // false. Attaching is done below instead, so bind receives the inflated root itself rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.user_tab_one_lawyer_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabOneLawyerListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below; the return
    // inside is the only way out without an exception.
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

      // The root serves as itemParent; the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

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
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast again for the private
      // rootView field.
      return new UserTabOneLawyerListItemBinding((LinearLayout) rootView, avatarParent, itemAvatar,
          itemConsult, itemIntro, itemIsLawyer, itemMajor1, itemMajor2, itemMajor3, itemNickname,
          itemNumber, itemNumberLabel, itemParent, itemStar, itemYear, line);
    }
    // Example message: "Missing required view with ID: cn.fenbevel.qufalv:id/itemStar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
