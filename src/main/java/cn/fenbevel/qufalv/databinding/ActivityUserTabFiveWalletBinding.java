/*
 * Gives typed access to the activity_user_tab_five_wallet layout: a ConstraintLayout root with an
 * action bar, a back image, five TextViews, a RecyclerView and a SmartRefreshLayout. Both inflate
 * overloads end in bind, which looks up these nine children by id in field order and builds the
 * instance only if each is found, otherwise throwing with the first missing view's resource name.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserTabFiveWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the action bar is a ConstraintLayout, while the other bindings in this package type it as
   * LinearLayout, so code written against one type does not fit the other.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView incomeOne;

  /**
   * A RecyclerView despite the name listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyLabel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final TextView withdrawRecord;

  private ActivityUserTabFiveWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView backImage,
      @NonNull TextView incomeOne, @NonNull RecyclerView listView, @NonNull TextView money,
      @NonNull TextView moneyLabel, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView withdraw, @NonNull TextView withdrawRecord) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.incomeOne = incomeOne;
    this.listView = listView;
    this.money = money;
    this.moneyLabel = moneyLabel;
    this.refreshLayout = refreshLayout;
    this.withdraw = withdraw;
    this.withdrawRecord = withdrawRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and attaching is
    // done by addView, so a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_tab_five_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveWalletBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    // Example: with every view present except withdraw, seven lookups succeed, id becomes
    // R.id.withdraw, the break skips withdrawRecord, and the message ends with the resource name
    // of withdraw.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.incomeOne;
      TextView incomeOne = ViewBindings.findChildViewById(rootView, id);
      if (incomeOne == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyLabel;
      TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawRecord;
      TextView withdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecord == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the root cast requires a ConstraintLayout.
      return new ActivityUserTabFiveWalletBinding((ConstraintLayout) rootView, actionBar, backImage,
          incomeOne, listView, money, moneyLabel, refreshLayout, withdraw, withdrawRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null keeps a binding from existing with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
