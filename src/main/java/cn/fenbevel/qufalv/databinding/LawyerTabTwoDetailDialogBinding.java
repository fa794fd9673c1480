/*
 * Holds typed references to the views of the lawyer_tab_two_detail_dialog layout. It covers a root
 * LinearLayout, two ImageViews, and three groups (One, Two, Three), each made of an outer
 * LinearLayout, an inner layout LinearLayout, and price and text TextViews. Callers either inflate
 * the layout through inflate, which passes the new tree to bind, or hand an existing tree to bind
 * directly. bind looks up every child by id and calls the private constructor only after all of
 * them are found, so a built instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabTwoDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView dialogOk;

  /**
   * dialogOne, dialogTwo and dialogThree are separate views from their matching Layout fields, and
   * each of the six is looked up by its own id.
   */
  @NonNull
  public final LinearLayout dialogOne;

  @NonNull
  public final LinearLayout dialogOneLayout;

  @NonNull
  public final TextView dialogOnePrice;

  @NonNull
  public final TextView dialogOneText;

  @NonNull
  public final LinearLayout dialogThree;

  @NonNull
  public final LinearLayout dialogThreeLayout;

  @NonNull
  public final TextView dialogThreePrice;

  @NonNull
  public final TextView dialogThreeText;

  @NonNull
  public final LinearLayout dialogTwo;

  @NonNull
  public final LinearLayout dialogTwoLayout;

  @NonNull
  public final TextView dialogTwoPrice;

  @NonNull
  public final TextView dialogTwoText;

  private LawyerTabTwoDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogClose, @NonNull ImageView dialogOk, @NonNull LinearLayout dialogOne,
      @NonNull LinearLayout dialogOneLayout, @NonNull TextView dialogOnePrice,
      @NonNull TextView dialogOneText, @NonNull LinearLayout dialogThree,
      @NonNull LinearLayout dialogThreeLayout, @NonNull TextView dialogThreePrice,
      @NonNull TextView dialogThreeText, @NonNull LinearLayout dialogTwo,
      @NonNull LinearLayout dialogTwoLayout, @NonNull TextView dialogTwoPrice,
      @NonNull TextView dialogTwoText) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogOk = dialogOk;
    this.dialogOne = dialogOne;
    this.dialogOneLayout = dialogOneLayout;
    this.dialogOnePrice = dialogOnePrice;
    this.dialogOneText = dialogOneText;
    this.dialogThree = dialogThree;
    this.dialogThreeLayout = dialogThreeLayout;
    this.dialogThreePrice = dialogThreePrice;
    this.dialogThreeText = dialogThreeText;
    this.dialogTwo = dialogTwo;
    this.dialogTwoLayout = dialogTwoLayout;
    this.dialogTwoPrice = dialogTwoPrice;
    this.dialogTwoText = dialogTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the view afterwards, so the tree is
    // built the same way whether or not it ends up in parent; passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_two_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, and every failed lookup breaks out of this labeled
    // block, so when control reaches the throw below, id still holds the id that failed. Lookups
    // run in field order, so only the first missing view is reported: if dialogOk and dialogTwo
    // were both absent, the message names dialogOk.
    missingId: {
      id = R.id.dialogClose;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null instead of throwing when nothing has the id.
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogOk;
      ImageView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialogOne;
      LinearLayout dialogOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogOne == null) {
        break missingId;
      }

      id = R.id.dialogOneLayout;
      LinearLayout dialogOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneLayout == null) {
        break missingId;
      }

      id = R.id.dialogOnePrice;
      TextView dialogOnePrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnePrice == null) {
        break missingId;
      }

      id = R.id.dialogOneText;
      TextView dialogOneText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneText == null) {
        break missingId;
      }

      id = R.id.dialogThree;
      LinearLayout dialogThree = ViewBindings.findChildViewById(rootView, id);
      if (dialogThree == null) {
        break missingId;
      }

      id = R.id.dialogThreeLayout;
      LinearLayout dialogThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreeLayout == null) {
        break missingId;
      }

      id = R.id.dialogThreePrice;
      TextView dialogThreePrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreePrice == null) {
        break missingId;
      }

      id = R.id.dialogThreeText;
      TextView dialogThreeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreeText == null) {
        break missingId;
      }

      id = R.id.dialogTwo;
      LinearLayout dialogTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwo == null) {
        break missingId;
      }

      id = R.id.dialogTwoLayout;
      LinearLayout dialogTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoLayout == null) {
        break missingId;
      }

      id = R.id.dialogTwoPrice;
      TextView dialogTwoPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoPrice == null) {
        break missingId;
      }

      id = R.id.dialogTwoText;
      TextView dialogTwoText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTwoText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a root of another
      // type fails with ClassCastException at this point.
      return new LawyerTabTwoDetailDialogBinding((LinearLayout) rootView, dialogClose, dialogOk,
          dialogOne, dialogOneLayout, dialogOnePrice, dialogOneText, dialogThree, dialogThreeLayout,
          dialogThreePrice, dialogThreeText, dialogTwo, dialogTwoLayout, dialogTwoPrice,
          dialogTwoText);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
