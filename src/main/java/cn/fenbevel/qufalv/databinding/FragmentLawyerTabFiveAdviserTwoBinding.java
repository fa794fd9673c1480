/*
 * Binds the fragment_lawyer_tab_five_adviser_two layout: a FrameLayout root holding emptyView,
 * listView and refreshLayout, plus tabParent and three groups named tabOne, tabTwo and tabThree.
 * Each group is a LinearLayout, a TextView and a View. inflate creates the view tree and hands its
 * root to bind. bind resolves all thirteen ids in a fixed order and only then calls the private
 * constructor, so a returned instance has no null field. Any id that cannot be found stops binding
 * with a NullPointerException naming it.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLawyerTabFiveAdviserTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each tab group has three fields sharing a prefix: the LinearLayout, its Text TextView and its
   * View. bind checks these prefixes in the order tabOne, tabParent, tabThree, tabTwo, so tabThree
   * ids are looked up before tabTwo ids.
   */
  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final View tabOneView;

  @NonNull
  public final LinearLayout tabParent;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final View tabThreeView;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final View tabTwoView;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null. The
   * fields are final and fixed from here on.
   */
  private FragmentLawyerTabFiveAdviserTwoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneText, @NonNull View tabOneView, @NonNull LinearLayout tabParent,
      @NonNull LinearLayout tabThree, @NonNull TextView tabThreeText, @NonNull View tabThreeView,
      @NonNull LinearLayout tabTwo, @NonNull TextView tabTwoText, @NonNull View tabTwoView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tabOne = tabOne;
    this.tabOneText = tabOneText;
    this.tabOneView = tabOneView;
    this.tabParent = tabParent;
    this.tabThree = tabThree;
    this.tabThreeText = tabThreeText;
    this.tabThreeView = tabThreeView;
    this.tabTwo = tabTwo;
    this.tabTwoText = tabTwoText;
    this.tabTwoView = tabTwoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFiveAdviserTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The inflated root therefore gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFiveAdviserTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so that inflate returns the layout root rather than parent.
    // Attaching, when requested, happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_five_adviser_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFiveAdviserTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the id that failed. For
    // example, if both tabOne and tabTwoText are absent, the message names tabOne because it is
    // checked first, and no later ids are examined.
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

      id = R.id.tabOne;
      LinearLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.tabOneText;
      TextView tabOneText = ViewBindings.findChildViewById(rootView, id);
      if (tabOneText == null) {
        break missingId;
      }

      id = R.id.tabOneView;
      View tabOneView = ViewBindings.findChildViewById(rootView, id);
      if (tabOneView == null) {
        break missingId;
      }

      id = R.id.tabParent;
      LinearLayout tabParent = ViewBindings.findChildViewById(rootView, id);
      if (tabParent == null) {
        break missingId;
      }

      id = R.id.tabThree;
      LinearLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.tabThreeText;
      TextView tabThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeText == null) {
        break missingId;
      }

      id = R.id.tabThreeView;
      View tabThreeView = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeView == null) {
        break missingId;
      }

      id = R.id.tabTwo;
      LinearLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.tabTwoText;
      TextView tabTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoText == null) {
        break missingId;
      }

      id = R.id.tabTwoView;
      View tabTwoView = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the layout's top element
      // to be a FrameLayout.
      return new FragmentLawyerTabFiveAdviserTwoBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout, tabOne, tabOneText, tabOneView, tabParent, tabThree, tabThreeText,
          tabThreeView, tabTwo, tabTwoText, tabTwoView);
    }
    // Runs only after a break. The resource name replaces the raw int so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
