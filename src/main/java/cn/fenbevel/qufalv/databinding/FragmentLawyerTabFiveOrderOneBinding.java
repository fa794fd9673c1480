/*
 * Binds the views of the fragment_lawyer_tab_five_order_one layout to typed, final fields so
 * callers skip their own id lookups. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind looks up thirteen child views in a fixed order and builds the
 * instance only when all are found; otherwise it throws, naming the first id that was missing.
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

public final class FragmentLawyerTabFiveOrderOneBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Three tab groups follow (Four, One, Three), each a LinearLayout container with a TextView and
   * a plain View; tabParent is a further LinearLayout.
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
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private FragmentLawyerTabFiveOrderOneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabFour,
      @NonNull TextView tabFourText, @NonNull View tabFourView, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneText, @NonNull View tabOneView, @NonNull LinearLayout tabParent,
      @NonNull LinearLayout tabThree, @NonNull TextView tabThreeText, @NonNull View tabThreeView) {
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
  public static FragmentLawyerTabFiveOrderOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFiveOrderOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_five_order_one, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFiveOrderOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw with id still
    // holding the failed lookup. If tabFourText and tabOneView were both absent, the break happens
    // at tabFourText, checked first, and only it is reported.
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

      // The cast throws ClassCastException if rootView is not a FrameLayout; it is reached only
      // once every child was found.
      return new FragmentLawyerTabFiveOrderOneBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout, tabFour, tabFourText, tabFourView, tabOne, tabOneText, tabOneView,
          tabParent, tabThree, tabThreeText, tabThreeView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
