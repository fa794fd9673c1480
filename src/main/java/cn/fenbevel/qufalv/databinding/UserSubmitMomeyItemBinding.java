/*
 * Holds the views of the user_submit_momey_item layout: a LinearLayout root, a nested LinearLayout
 * itemMoneyParent, and a TextView itemMoney. The inflate overloads create the tree and delegate to
 * bind. bind looks up the two children by ID and then reuses the root as itemParent. An instance
 * is returned only when both children exist.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class UserSubmitMomeyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  /**
   * A child LinearLayout found by ID, separate from the root.
   */
  @NonNull
  public final LinearLayout itemMoneyParent;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout itemParent;

  private UserSubmitMomeyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemMoneyParent, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemMoneyParent = itemMoneyParent;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSubmitMomeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSubmitMomeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below; a true flag with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.user_submit_momey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSubmitMomeyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      // Checked only after itemMoney is found; if both are absent, the error names itemMoney.
      id = R.id.itemMoneyParent;
      LinearLayout itemMoneyParent = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyParent == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never returns the root itself. A
      // root of another type throws ClassCastException here.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserSubmitMomeyItemBinding((LinearLayout) rootView, itemMoney, itemMoneyParent,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
