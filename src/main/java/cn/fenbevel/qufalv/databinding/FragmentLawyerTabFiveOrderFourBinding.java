/*
 * Binds the fragment_lawyer_tab_five_order_four layout: a FrameLayout root with emptyView,
 * listView, refreshLayout, tabParent and three groups named tabOne, tabThree and tabFour. Each
 * group is a LinearLayout, a TextView and a View. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind checks thirteen ids one after another and calls the
 * private constructor only if none is missing; otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class FragmentLawyerTabFiveOrderFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The tab groups here are tabFour, tabOne and tabThree, with no tabTwo fields. Each group shares
   * a prefix across its LinearLayout, Text TextView and View fields.
   */
  @NonNull
  public final LinearLayout tabFour;

  @NonNull
  public final TextView tabFourText;

  @NonNull
  public final View tabFourView;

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

  /**
   * Private, so instances exist only after bind has confirmed every view. The final fields never
   * change afterwards.
   */
  private FragmentLawyerTabFiveOrderFourBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabFour,
      @NonNull TextView tabFourText, @NonNull View tabFourView, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneText, @NonNull View tabOneView, @NonNull LinearLayout tabParent,
      @NonNull LinearLayout tabThree, @NonNull TextView tabThreeText,
      @NonNull View tabThreeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tabFour = tabFour;
    this.tabFourText = tabFourText;
    this.tabFourView = tabFourView;
    this.tabOne = tabOne;
    this.tabOneText = tabOneText;
    this.tabOneView = tabOneView;
    this.tabParent = tabParent;
    this.tabThree = tabThree;
    this.tabThreeText = tabThreeText;
    this.tabThreeView = tabThreeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFiveOrderFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller gets a detached tree and is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFiveOrderFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so it returns the layout root instead of
    // parent. Attaching is done by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_five_order_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFiveOrderFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place for the message. For
    // example, if tabFourText is missing, id equals R.id.tabFourText and the eight later lookups
    // never run.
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

      // Lookups go in alphabetical order, so the tabFour group is checked before the tabOne and
      // tabThree groups.
      id = R.id.tabFour;
      LinearLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.tabFourText;
      TextView tabFourText = ViewBindings.findChildViewById(rootView, id);
      if (tabFourText == null) {
        break missingId;
      }

      id = R.id.tabFourView;
      View tabFourView = ViewBindings.findChildViewById(rootView, id);
      if (tabFourView == null) {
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

      // Reached only when all thirteen lookups succeeded. Casting rootView assumes the layout's
      // top element is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentLawyerTabFiveOrderFourBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout, tabFour, tabFourText, tabFourView, tabOne, tabOneText, tabOneView, tabParent,
          tabThree, tabThreeText, tabThreeView);
    }
    // Only a break reaches this point. The int id is turned into its full resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
