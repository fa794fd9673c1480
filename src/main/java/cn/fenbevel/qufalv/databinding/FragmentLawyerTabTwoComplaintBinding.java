/*
 * Binds the fragment_lawyer_tab_two_complaint layout to an object with its FrameLayout root and
 * seven children: two RecyclerViews, cateView and listView, a SmartRefreshLayout, the
 * LinearLayouts emptyView and view1, and the plain Views line and shadowLine. inflate inflates the
 * layout and delegates to bind. bind checks all seven ids in sequence, builds the binding only if
 * each one is found, and otherwise throws for the first one missing. The fields are public and
 * final, so callers read the views directly but cannot replace them.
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

public final class FragmentLawyerTabTwoComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on either RecyclerView; that is left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView cateView;

  @NonNull
  public final LinearLayout emptyView;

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

  private FragmentLawyerTabTwoComplaintBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLawyerTabTwoComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabTwoComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_two_complaint, parent, false);
    // Because attaching happens after inflation, a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabTwoComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the failed id. For
    // example, if line is absent but everything before it is found, id equals R.id.line and the
    // message names it; the later ids are never looked up.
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

      // This is reached only when all seven lookups returned non-null, and the cast needs a
      // FrameLayout root.
      return new FragmentLawyerTabTwoComplaintBinding((FrameLayout) rootView, cateView, emptyView,
          line, listView, refreshLayout, shadowLine, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
