/*
 * Holds typed references to the three TextViews of the user_tab_five_wallet_item layout under its
 * LinearLayout root. Both inflate overloads inflate the layout detached, attach it by hand when
 * asked, and pass the root to bind, which finds each child in order and fails on the first one
 * missing.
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

public final class UserTabFiveWalletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final TextView itemTime;

  private UserTabFiveWalletItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMoney, @NonNull TextView itemRemark, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemRemark = itemRemark;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveWalletItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order: if itemMoney exists but itemRemark does not, bind reports
      // itemRemark and never looks up itemTime.
      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemRemark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException only when every child is present.
      return new UserTabFiveWalletItemBinding((LinearLayout) rootView, itemMoney, itemRemark,
          itemTime);
    }
    // id holds the failed lookup, and the exception message shows its resource name, for example
    // cn.fenbevel.qufalv:id/itemRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
