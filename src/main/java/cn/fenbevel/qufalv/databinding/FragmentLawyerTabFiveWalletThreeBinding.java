/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_lawyer_tab_five_wallet_three
 * layout, plus its FrameLayout root, as final fields. Both inflate overloads end in bind, which
 * needs both ids present and otherwise throws naming the first one not found.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLawyerTabFiveWalletThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; only bind constructs it, after both lookups returned non-null views.
   */
  private FragmentLawyerTabFiveWalletThreeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFiveWalletThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFiveWalletThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_five_wallet_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFiveWalletThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is listView, then refreshLayout; a break skips the constructor and leaves id on
    // the failing view for the message.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentLawyerTabFiveWalletThreeBinding((FrameLayout) rootView, listView,
          refreshLayout);
    }
    // getResourceName gives the id's package:type/entry name, so the message ends in
    // id/refreshLayout when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
