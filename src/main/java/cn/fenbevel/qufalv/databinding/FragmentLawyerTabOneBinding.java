/*
 * Binds the fragment_lawyer_tab_one layout, exposing ten child views beside the FrameLayout root:
 * the LinearLayouts actionBar, emptyView and tabLayout, the TextViews tabOne, tabTwo and tabThree,
 * a RecyclerView inside a SmartRefreshLayout, the View shadowLine and the ImageView xuanfu.
 * inflate builds the view tree and hands it to bind; bind can also wrap a tree inflated some other
 * way. bind walks the ids in the order written and either returns a fully populated instance or
 * throws, so no field is null after construction.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLawyerTabOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Despite its name this field is a RecyclerView, not a ListView, so code that treats it as a
   * ListView will not compile.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * It is declared as a plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View shadowLine;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabOne;

  @NonNull
  public final TextView tabThree;

  @NonNull
  public final TextView tabTwo;

  @NonNull
  public final ImageView xuanfu;

  private FragmentLawyerTabOneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View shadowLine, @NonNull LinearLayout tabLayout, @NonNull TextView tabOne,
      @NonNull TextView tabThree, @NonNull TextView tabTwo, @NonNull ImageView xuanfu) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.shadowLine = shadowLine;
    this.tabLayout = tabLayout;
    this.tabOne = tabOne;
    this.tabThree = tabThree;
    this.tabTwo = tabTwo;
    this.xuanfu = xuanfu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById returns a generic type, so if the view with this id is not a
      // LinearLayout, the assignment fails with ClassCastException rather than yielding null.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.shadowLine;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ids are checked in the order tabOne, tabThree, tabTwo, and this order decides the
      // reported name when several are absent. With tabThree and tabTwo both missing, the block
      // breaks at tabThree and the message names it.
      id = R.id.tabOne;
      TextView tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabThree;
      TextView tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.xuanfu;
      ImageView xuanfu = ViewBindings.findChildViewById(rootView, id);
      if (xuanfu == null) {
        break missingId;
      }

      return new FragmentLawyerTabOneBinding((FrameLayout) rootView, actionBar, emptyView, listView,
          refreshLayout, shadowLine, tabLayout, tabOne, tabThree, tabTwo, xuanfu);
    }
    // At this point id holds whichever lookup failed first, so getResourceName gives that view's
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
