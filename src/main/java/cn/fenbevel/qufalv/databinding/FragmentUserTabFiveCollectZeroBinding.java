/*
 * Binds the fragment_user_tab_five_collect_zero layout, a FrameLayout root, to a LinearLayout, a
 * RecyclerView and a SmartRefreshLayout found by id. Both inflate overloads end in bind, which
 * looks up every child before the private constructor runs. A returned binding therefore holds no
 * null view, and a layout missing any of the three ids fails immediately with that id named.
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

public final class FragmentUserTabFiveCollectZeroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so the only route to an instance is bind after all three lookups have succeeded.
   */
  private FragmentUserTabFiveCollectZeroBinding(@NonNull FrameLayout rootView,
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
  public static FragmentUserTabFiveCollectZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent loses the root's XML layout params and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveCollectZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred by passing false and done manually below; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_user_tab_five_collect_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveCollectZeroBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out so its id is reported.
    int id;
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

      // The cast expects the layout root to be a FrameLayout; another root type throws
      // ClassCastException rather than the missing-view message.
      return new FragmentUserTabFiveCollectZeroBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout);
    }
    // Only a break gets here, so id is the first missing child; with no listView, the message ends
    // in the resource name of R.id.listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
