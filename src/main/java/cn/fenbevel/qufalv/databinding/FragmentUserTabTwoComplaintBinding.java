/*
 * Holds typed references to the seven required children of an inflated
 * fragment_user_tab_two_complaint layout. Both inflate overloads create the root and hand it to
 * bind, so bind is the single place where children are located. bind checks each ID in a fixed
 * order and builds the instance only when all of them exist; otherwise it throws for the first one
 * missing. The fields are final and set once, so a binding always refers to the view tree it was
 * built from.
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

/**
 * A view binding class for the layout "fragment_user_tab_two_complaint.xml".
 * <p>
 * Instances of this class should be constructed using the {@link #inflate} family of methods.
 */
public final class FragmentUserTabTwoComplaintBinding implements ViewBinding {
  /**
   * bind casts the root it receives to FrameLayout, so the layout file's outermost element has to
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Only bind calls this, and only with non-null views that it has already found.
   */
  private FragmentUserTabTwoComplaintBinding(@NonNull FrameLayout rootView,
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

  /**
   * Inflate the layout of {@link FragmentUserTabTwoComplaintBinding} from {@code inflater}
   */
  @NonNull
  public static FragmentUserTabTwoComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout of {@link FragmentUserTabTwoComplaintBinding} from {@code inflater}, and
   * optionally attach it to {@code parent}
   */
  @NonNull
  public static FragmentUserTabTwoComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build fitting layout parameters, while false prevents
    // automatic attachment. The addView call below attaches it explicitly, and the returned root
    // is always the layout's own top view.
    final View root = inflater.inflate(R.layout.fragment_user_tab_two_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the presented object view corresponding to
   * {@link FragmentUserTabTwoComplaintBinding}
   */
  @NonNull
  public static FragmentUserTabTwoComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so when a lookup fails the break carries that exact ID
    // out of the block. For example, if cateView and emptyView are found but line is missing, id
    // equals R.id.line and the last four searches are skipped.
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

      // Only reachable after all seven lookups succeeded.
      return new FragmentUserTabTwoComplaintBinding((FrameLayout) rootView, cateView, emptyView,
          line, listView, refreshLayout, shadowLine, view1);
    }
    // Converts the numeric ID to its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
