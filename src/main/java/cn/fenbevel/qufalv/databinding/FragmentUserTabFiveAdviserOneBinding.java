/*
 * Binds the fragment_user_tab_five_adviser_one layout to its FrameLayout root and six children: a
 * Button, a RecyclerView listView inside a SmartRefreshLayout, the LinearLayouts view1 and view3,
 * and a ConstraintLayout view2. Both inflate overloads end in bind, which can also wrap a root
 * inflated by other code. bind resolves the ids in order and builds the binding only when all six
 * views exist, so callers may use every field without null checks.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentUserTabFiveAdviserOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout view1;

  /**
   * view2 is a ConstraintLayout while view1 and view3 are LinearLayouts; if the layout gives one
   * of these ids a different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final LinearLayout view3;

  private FragmentUserTabFiveAdviserOneBinding(@NonNull FrameLayout rootView,
      @NonNull Button button, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout view1,
      @NonNull ConstraintLayout view2, @NonNull LinearLayout view3) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTabFiveAdviserOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveAdviserOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, even though attaching waits
    // for the check below.
    View root = inflater.inflate(R.layout.fragment_user_tab_five_adviser_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveAdviserOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If view2 is absent, id is R.id.view2 when the block is left,
    // view3 is never searched, and the exception names view2.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentUserTabFiveAdviserOneBinding((FrameLayout) rootView, button, listView,
          refreshLayout, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
