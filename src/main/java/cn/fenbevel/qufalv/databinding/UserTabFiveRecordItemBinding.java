/*
 * Holds typed references to the views of the user_tab_five_record_item layout: a LinearLayout
 * root, three TextViews and a view bound as plain View. Both inflate overloads inflate the layout
 * detached, attach it by hand if asked, and pass the root to bind. bind finds the four children in
 * order and throws on the first one missing.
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

public final class UserTabFiveRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  /**
   * Typed as plain View, so bind accepts whatever view type carries this id, and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTo;

  private UserTabFiveRecordItemBinding(@NonNull LinearLayout rootView,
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
  public static UserTabFiveRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveRecordItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The four lookups run in this order, and a miss ends bind with that id; for example, a
      // missing itemTime means itemTo is never looked up.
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

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root fails with
      // ClassCastException only when all four children are present.
      return new UserTabFiveRecordItemBinding((LinearLayout) rootView, itemMoney, itemSpace,
          itemTime, itemTo);
    }
    // id holds the failed lookup, and getResourceName gives a name like
    // cn.fenbevel.qufalv:id/itemSpace for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
