/*
 * Gives typed access to the seven required child views of an inflated fragment_user_tab_two_post
 * layout. Both inflate overloads produce the root view and delegate to bind. bind looks each child
 * up by ID in declaration order and returns a new instance only if every lookup succeeds;
 * otherwise it throws for the first ID not found. Fields are assigned once in the private
 * constructor and never change.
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
 * A view binding class for the layout "fragment_user_tab_two_post.xml".
 * <p>
 * Instances of this class should be constructed using the {@link #inflate} family of methods.
 */
public final class FragmentUserTabTwoPostBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout, because bind casts the supplied view to that
   * type.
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
   * Private, so every instance passes through bind's presence checks before it exists.
   */
  private FragmentUserTabTwoPostBinding(@NonNull FrameLayout rootView,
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
   * Inflate the layout of {@link FragmentUserTabTwoPostBinding} from {@code inflater}
   */
  @NonNull
  public static FragmentUserTabTwoPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout parameters, no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout of {@link FragmentUserTabTwoPostBinding} from {@code inflater}, and
   * optionally attach it to {@code parent}
   */
  @NonNull
  public static FragmentUserTabTwoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here, because
    // attachToParent false keeps the inflater from adding the root. Adding it manually below keeps
    // root pointing at the layout's own top view, which bind needs.
    final View root = inflater.inflate(R.layout.fragment_user_tab_two_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the presented object view corresponding to {@link FragmentUserTabTwoPostBinding}
   */
  @NonNull
  public static FragmentUserTabTwoPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Storing each ID before its lookup means the break exits with the ID that failed. For
    // example, if the first four views are found and shadowLine is absent, id is R.id.shadowLine
    // and view1 is never searched.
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

      // Reached only when none of the seven lookups returned null.
      return new FragmentUserTabTwoPostBinding((FrameLayout) rootView, cateView, emptyView, line,
          listView, refreshLayout, shadowLine, view1);
    }
    // getResourceName maps the integer ID back to its declared name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
