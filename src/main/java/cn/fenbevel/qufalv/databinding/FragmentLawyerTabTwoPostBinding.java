/*
 * Binds the fragment_lawyer_tab_two_post layout to its FrameLayout root and seven child views: the
 * RecyclerViews cateView and listView, a SmartRefreshLayout, the LinearLayouts emptyView and
 * view1, and the plain Views line and shadowLine. The field set matches
 * FragmentLawyerTabTwoComplaintBinding; the two differ only in the layout resource that inflate
 * reads. inflate builds the tree and calls bind. bind returns an instance only after finding every
 * id, and throws for the first one absent.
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

public final class FragmentLawyerTabTwoPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cateView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * line and shadowLine are typed as View, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final LinearLayout view1;

  private FragmentLawyerTabTwoPostBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cateView, @NonNull LinearLayout emptyView, @NonNull View line,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View shadowLine, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.cateView = cateView;
    this.emptyView = emptyView;
    this.line = line;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.shadowLine = shadowLine;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabTwoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabTwoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflater from attaching the root, so
    // the value the inflater returns is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_two_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabTwoPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cateView;
      RecyclerView cateView = ViewBindings.findChildViewById(rootView, id);
      if (cateView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.shadowLine;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The order of the seven checks above decides which id is reported: with both listView and
      // view1 missing, the break happens at listView first.
      return new FragmentLawyerTabTwoPostBinding((FrameLayout) rootView, cateView, emptyView, line,
          listView, refreshLayout, shadowLine, view1);
    }
    // The message carries the resource name, e.g. "cn.fenbevel.qufalv:id/view1", rather than the
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException rather than on the first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
