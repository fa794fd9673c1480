/*
 * Binds the fragment_user_tab_five_order_four layout, a FrameLayout root, to sixteen typed
 * children. These are a LinearLayout, a RecyclerView and a SmartRefreshLayout, a LinearLayout
 * tabParent, and four tab groups (one, three, four, five), each made of a LinearLayout, a TextView
 * and a plain View. Both inflate overloads lead to bind, which checks every id in field order and
 * builds the binding only when all sixteen are found. When any are missing, the first missing id
 * in that order is named in a NullPointerException.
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

public final class FragmentUserTabFiveOrderFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tabFive, tabFiveText and tabFiveView form one group; each of the four tab groups follows this
   * LinearLayout, TextView, View pattern.
   */
  @NonNull
  public final LinearLayout tabFive;

  @NonNull
  public final TextView tabFiveText;

  /**
   * A plain View, so the lookup enforces no widget type for this id, and the same holds for the
   * other tab Views.
   */
  @NonNull
  public final View tabFiveView;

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

  /**
   * tabParent sits between the tab groups because fields and lookups are sorted by id name.
   */
  @NonNull
  public final LinearLayout tabParent;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final TextView tabThreeText;

  @NonNull
  public final View tabThreeView;

  /**
   * Private; the sixteen children arrive in the order bind looked them up, each already
   * null-checked.
   */
  private FragmentUserTabFiveOrderFourBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabFive,
      @NonNull TextView tabFiveText, @NonNull View tabFiveView, @NonNull LinearLayout tabFour,
      @NonNull TextView tabFourText, @NonNull View tabFourView, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneText, @NonNull View tabOneView, @NonNull LinearLayout tabParent,
      @NonNull LinearLayout tabThree, @NonNull TextView tabThreeText,
      @NonNull View tabThreeView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tabFive = tabFive;
    this.tabFiveText = tabFiveText;
    this.tabFiveView = tabFiveView;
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
  public static FragmentUserTabFiveOrderFourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveOrderFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attaching happens manually afterwards;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_user_tab_five_order_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveOrderFourBinding bind(@NonNull View rootView) {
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

      // The tab lookups continue in the same order; if tabFour and tabThree were both absent, the
      // break at tabFour fires first and only its id is reported.
      id = R.id.tabFive;
      LinearLayout tabFive = ViewBindings.findChildViewById(rootView, id);
      if (tabFive == null) {
        break missingId;
      }

      id = R.id.tabFiveText;
      TextView tabFiveText = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveText == null) {
        break missingId;
      }

      id = R.id.tabFiveView;
      View tabFiveView = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveView == null) {
        break missingId;
      }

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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // instead of the missing-view message.
      return new FragmentUserTabFiveOrderFourBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout, tabFive, tabFiveText, tabFiveView, tabFour, tabFourText, tabFourView,
          tabOne, tabOneText, tabOneView, tabParent, tabThree, tabThreeText, tabThreeView);
    }
    // Only a break reaches this line, leaving id at the failed lookup; getResourceName gives a
    // package:id/entry name, so a missing tabOneText yields a message ending in id/tabOneText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
