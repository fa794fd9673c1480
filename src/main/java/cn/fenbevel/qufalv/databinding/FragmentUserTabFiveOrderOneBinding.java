/*
 * Wraps the fragment_user_tab_five_order_one layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each required child in turn, stops at the first one absent and throws
 * with that view's resource name; otherwise it hands all of them to the private constructor. An
 * instance only holds references to views. getRoot returns the same object bind received, so the
 * layout's root must be a FrameLayout.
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

public final class FragmentUserTabFiveOrderOneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view passed to bind, cast to
   * FrameLayout.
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
   * Each of the four tab entries is held as three required views: a LinearLayout, a TextView with
   * the Text suffix and a plain View with the View suffix.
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

  /**
   * Typed here as LinearLayout, while the same id is a HorizontalScrollView in
   * FragmentUserTabFiveOrderThreeBinding, so code that handles both layouts cannot treat this
   * field the same way.
   */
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
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentUserTabFiveOrderOneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabFour,
      @NonNull TextView tabFourText, @NonNull View tabFourView, @NonNull LinearLayout tabOne,
      @NonNull TextView tabOneText, @NonNull View tabOneView, @NonNull LinearLayout tabParent,
      @NonNull LinearLayout tabThree, @NonNull TextView tabThreeText, @NonNull View tabThreeView,
      @NonNull LinearLayout tabTwo, @NonNull TextView tabTwoText, @NonNull View tabTwoView) {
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
    this.tabTwo = tabTwo;
    this.tabTwoText = tabTwoText;
    this.tabTwoView = tabTwoView;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use the root as a
   * FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTabFiveOrderOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTabFiveOrderOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built for the root; attaching is done
    // separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_user_tab_five_order_one, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserTabFiveOrderOneBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the resource id of the missing view.
    int id;
    // Lookups run in alphabetical order of id name, and each break leaves the block at once, so
    // only the first missing view is reported; with both emptyView and tabTwo absent, the message
    // names emptyView.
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

      // The cast throws ClassCastException when the given root is not a FrameLayout; this return
      // also keeps a successful bind from reaching the throw below.
      return new FragmentUserTabFiveOrderOneBinding((FrameLayout) rootView, emptyView, listView,
          refreshLayout, tabFour, tabFourText, tabFourView, tabOne, tabOneText, tabOneView,
          tabParent, tabThree, tabThreeText, tabThreeView, tabTwo, tabTwoText, tabTwoView);
    }
    // Converts the leftover id into its full resource name for the message, for example
    // "cn.fenbevel.qufalv:id/tabTwoView" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id always names a view that was looked up and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
