/*
 * Binds the fragment_user_tab_five_order_two layout, which needs only three views: an empty view,
 * a list and a refresh layout. Both inflate overloads build the views and hand the root to bind.
 * bind checks the three ids in order, throws naming the first that is absent, and otherwise builds
 * the object around a root cast to FrameLayout.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserTabFiveOrderTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only path to an instance and every field is non-null.
   */
  private FragmentUserTabFiveOrderTwoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTabFiveOrderTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams and is left unattached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveOrderTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_tab_five_order_two, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveOrderTwoBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the resource id of the missing view.
    int id;
    // The first absent id among emptyView, listView and refreshLayout ends the block; with
    // listView and refreshLayout both missing, only listView is reported.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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

      return new FragmentUserTabFiveOrderTwoBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout);
    }
    // Turns the leftover id into its full resource name for the message, for example
    // "cn.fenbevel.qufalv:id/listView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
