/*
 * Gives typed access to the activity_lawyer_tab_five_case layout: a ConstraintLayout header, a
 * back image, an add TextView, a ListView, a SmartRefreshLayout and an emptyView container.
 * inflate reads the layout and passes the tree to bind. bind finds the six views by ID and builds
 * the instance, or throws naming the first missing ID.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("PMD")
public final class ActivityLawyerTabFiveCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here actionBar is a ConstraintLayout, while the other bindings type it as LinearLayout. Each
   * binding follows the view class in its own layout, so code shared across screens cannot treat
   * these fields as one type.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backImage;

  /**
   * Bound as a separate view; nothing here connects it to listView, so showing it when the list is
   * empty is up to the caller.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  /**
   * The type comes from the SmartRefreshLayout library, and the lookup in bind casts to it, so the
   * layout must use this class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLawyerTabFiveCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView add, @NonNull ImageView backImage,
      @NonNull LinearLayout emptyView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.add = add;
    this.backImage = backImage;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. A parent, when given, only
    // supplies layout params until addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveCaseBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by name.
    int id;
    // Checks run in the order actionBar, add, backImage, emptyView, listView, refreshLayout; the
    // first null breaks out with id still set to that lookup.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityLawyerTabFiveCaseBinding((ConstraintLayout) rootView, actionBar, add,
          backImage, emptyView, listView, refreshLayout);
    }
    // Resolves the numeric ID to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
