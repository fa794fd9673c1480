/*
 * Wraps the views of an inflated fragment_user_tab_one_lawyer layout so callers reach them through
 * typed final fields instead of repeated ID lookups. Both inflate overloads create the root view
 * and pass it to bind. bind looks up seven required children by ID in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first missing ID. The
 * private constructor sets the fields once and they never change, so one binding stays tied to one
 * view tree.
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
import com.youth.banner.Banner;

/**
 * A view binding class for the layout "fragment_user_tab_one_lawyer.xml".
 * <p>
 * Instances of this class should be constructed using the {@link #inflate} family of methods.
 */
public final class FragmentUserTabOneLawyerBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to FrameLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView cateView;

  @NonNull
  public final RecyclerView childcateView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, after every child has been checked as present.
   */
  private FragmentUserTabOneLawyerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView cateView, @NonNull RecyclerView childcateView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView indicator,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.cateView = cateView;
    this.childcateView = childcateView;
    this.emptyView = emptyView;
    this.indicator = indicator;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout of {@link FragmentUserTabOneLawyerBinding} from {@code inflater}
   */
  @NonNull
  public static FragmentUserTabOneLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout of {@link FragmentUserTabOneLawyerBinding} from {@code inflater}, and
   * optionally attach it to {@code parent}
   */
  @NonNull
  public static FragmentUserTabOneLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but false stops the
    // inflater from attaching it. Attaching here instead means bind always receives the layout's
    // own root rather than the parent.
    final View root = inflater.inflate(R.layout.fragment_user_tab_one_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the presented object view corresponding to {@link FragmentUserTabOneLawyerBinding}
   */
  @NonNull
  public static FragmentUserTabOneLawyerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores its ID in id before searching, so a break leaves the failing ID behind. For
    // example, if banner and cateView are found but childcateView is not, id holds
    // R.id.childcateView and indicator, listView and refreshLayout are never looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cateView;
      RecyclerView cateView = ViewBindings.findChildViewById(rootView, id);
      if (cateView == null) {
        break missingId;
      }

      id = R.id.childcateView;
      RecyclerView childcateView = ViewBindings.findChildViewById(rootView, id);
      if (childcateView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indicator;
      RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      // Reached only when all seven lookups returned non-null views.
      return new FragmentUserTabOneLawyerBinding((FrameLayout) rootView, banner, cateView,
          childcateView, emptyView, indicator, listView, refreshLayout);
    }
    // getResourceName turns the integer ID into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
