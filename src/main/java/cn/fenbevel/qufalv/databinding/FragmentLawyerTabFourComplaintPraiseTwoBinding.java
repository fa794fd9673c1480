/*
 * Binds the fragment_lawyer_tab_four_complaint_praise_two layout to typed fields for an
 * empty-state LinearLayout, a ListView and a refresh layout under a FrameLayout root. The inflate
 * overloads produce the root and delegate to bind. bind resolves each ID in order and throws on
 * the first one it cannot find, naming that ID.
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

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_lawyer_tab_four_complaint_praise_two. Every public field is non-null
 * once bind returns, so callers need no null checks.
 */
public final class FragmentLawyerTabFourComplaintPraiseTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentLawyerTabFourComplaintPraiseTwoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentLawyerTabFourComplaintPraiseTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root is left without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFourComplaintPraiseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root; the parent only gives the root
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_four_complaint_praise_two, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when attachToParent is true, so if bind throws, the root remains in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFourComplaintPraiseTwoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; a break out of the labelled block leaves it set to the first
    // ID that was not found.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      // The lookup searches descendants of rootView only; if a view with this ID is not a
      // ListView, this assignment throws ClassCastException.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentLawyerTabFourComplaintPraiseTwoBinding((FrameLayout) rootView, emptyView,
          listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if emptyView and listView are found but refreshLayout is not, id is
    // R.id.refreshLayout and the message ends with its package:id/refreshLayout resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
