/*
 * Binds the activity_lawyer_tab_five_product layout to final fields. Its six required views
 * include a ListView, a SmartRefreshLayout and a LinearLayout named emptyView. Both inflate
 * methods pass the new root to bind, which checks each id in field order and builds the instance
 * only when none is missing.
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

public final class ActivityLawyerTabFiveProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the LinearLayout actionBar in the other bindings here, this one is a ConstraintLayout.
   * bind asks for that class, so if the view's class in the layout changes, the field type must
   * change with it or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  /**
   * Typed as the library class SmartRefreshLayout, so that library must be on the classpath for
   * this binding class to load.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLawyerTabFiveProductBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLawyerTabFiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root; attaching, when asked, is a separate
   * addView call that needs parent to be non-null.
   */
  @NonNull
  public static ActivityLawyerTabFiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // On a break, id names the view that was not found; with listView missing, actionBar through
    // emptyView have already passed and the error names listView.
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

      return new ActivityLawyerTabFiveProductBinding((ConstraintLayout) rootView, actionBar, add,
          backImage, emptyView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
