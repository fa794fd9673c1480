package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout "fragment_user_tab_one_recom.xml".
 * <p>
 * Instances of this class should be constructed using the {@link #inflate} family of methods.
 */
public final class FragmentUserTabOneRecomBinding implements ViewBinding {
  /**
   * The same view given to bind, returned as is by getRoot. The layout is shown or removed through
   * this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView cateView;

  @NonNull
  public final RecyclerView indicator;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, after confirming that all five child views exist.
   */
  private FragmentUserTabOneRecomBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView cateView, @NonNull RecyclerView indicator,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.cateView = cateView;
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
   * Inflate the layout of {@link FragmentUserTabOneRecomBinding} from {@code inflater}
   */
  @NonNull
  public static FragmentUserTabOneRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's own layout params are not resolved against a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout of {@link FragmentUserTabOneRecomBinding} from {@code inflater}, and
   * optionally attach it to {@code parent}
   */
  @NonNull
  public static FragmentUserTabOneRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this method controls attaching. The parent is still used to
    // build the root's layout params.
    final View root = inflater.inflate(R.layout.fragment_user_tab_one_recom, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the presented object view corresponding to {@link FragmentUserTabOneRecomBinding}
   */
  @NonNull
  public static FragmentUserTabOneRecomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order. When more than one view is absent, the error names the first
    // missing one only.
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

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new FragmentUserTabOneRecomBinding((FrameLayout) rootView, banner, cateView, indicator,
          listView, refreshLayout);
    }
    // id was updated before each lookup, so it names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
