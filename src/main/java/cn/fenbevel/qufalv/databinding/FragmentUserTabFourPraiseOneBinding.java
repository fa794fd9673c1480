/*
 * Binds R.layout.fragment_user_tab_four_praise_one to typed fields for an empty-state layout, a
 * plain ListView and a refresh container. Both inflate overloads end in bind, which resolves the
 * three IDs in the order emptyView, listView, refreshLayout. The first one not found stops the
 * search. Only when all three are found is the binding built around the FrameLayout root.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.fenbevel.qufalv.R;

/**
 * Views of R.layout.fragment_user_tab_four_praise_one. Each field is set once in the constructor and never
 * changes.
 */
public final class FragmentUserTabFourPraiseOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentUserTabFourPraiseOneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ListView listView,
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
  public static FragmentUserTabFourPraiseOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFourPraiseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_tab_four_praise_one, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFourPraiseOneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      // The lookup's result is cast to ListView, so a matching ID on another view type fails with
      // ClassCastException.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentUserTabFourPraiseOneBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout);
    }
    // For example, if emptyView and listView are found but refreshLayout is not, id still holds
    // R.id.refreshLayout and the message ends with id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
