/*
 * Gives typed, final references to five child views of
 * R.layout.activity_user_tab_four_complaint_reply, among them a ListView and a SmartRefreshLayout.
 * Either inflate overload builds the tree and passes the root to bind, which checks each id in
 * order. bind constructs the binding only if all five exist; a missing id raises
 * NullPointerException carrying its resource name.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of activity_user_tab_four_complaint_reply. It has the same shape as the message
 * screen's binding but is tied to its own layout resource.
 */
public final class ActivityUserTabFourComplaintReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private ActivityUserTabFourComplaintReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull LinearLayout emptyView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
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
  public static ActivityUserTabFourComplaintReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFourComplaintReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, the view bind searches, rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_user_tab_four_complaint_reply, parent, false);
    // attachToParent true requires a non-null parent since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFourComplaintReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed check jump straight to the error path with id still set.
    // If only listView is missing, id is R.id.listView and refreshLayout is never looked up.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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
      // A view with this id of another type fails the assignment with ClassCastException, not a
      // null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityUserTabFourComplaintReplyBinding((ConstraintLayout) rootView, actionBar, backImage,
          emptyView, listView, refreshLayout);
    }
    // getResourceName turns the stored id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
