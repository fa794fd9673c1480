/*
 * Wraps a record list-item layout holding three text views and one plain View, and exposes them as
 * final fields. The inflate overloads build the view tree and call bind. bind looks up each child
 * by id in order and returns the instance only when all four exist. If one is absent, it throws
 * with the first missing id's name.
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

public final class LawyerTabFiveRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  /**
   * This is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTo;

  private LawyerTabFiveRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMoney, @NonNull View itemSpace, @NonNull TextView itemTime,
      @NonNull TextView itemTo) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemSpace = itemSpace;
    this.itemTime = itemTime;
    this.itemTo = itemTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it create the root's layout params, but attachment happens only
    // through the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveRecordItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go itemMoney, itemSpace, itemTime, itemTo. If itemSpace and itemTo are both missing,
    // the message names itemSpace, because the break happens there first.
    missingId: {
      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemTo;
      TextView itemTo = ViewBindings.findChildViewById(rootView, id);
      if (itemTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException rather than the
      // missing-view exception.
      return new LawyerTabFiveRecordItemBinding((LinearLayout) rootView, itemMoney, itemSpace,
          itemTime, itemTo);
    }
    // id keeps the value set just before the failed lookup, so getResourceName reports exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
