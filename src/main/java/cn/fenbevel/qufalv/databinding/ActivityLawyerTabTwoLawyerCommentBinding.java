/*
 * Gives typed access to the activity_lawyer_tab_two_lawyer_comment layout: six child views under a
 * ConstraintLayout root, among them a ListView, an emptyView container and a SmartRefreshLayout.
 * The inflate overloads build the tree and pass its root to bind. bind resolves the children in
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find.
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

public final class ActivityLawyerTabTwoLawyerCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView listView;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must use that class or a subclass
   * for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityLawyerTabTwoLawyerCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView actionBarTitle,
      @NonNull ImageView backImage, @NonNull LinearLayout emptyView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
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
  public static ActivityLawyerTabTwoLawyerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabTwoLawyerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_two_lawyer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabTwoLawyerCommentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after this block can name the view that caused
    // the break.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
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

      // Reached only after all six lookups returned non-null views; the root cast still requires a
      // ConstraintLayout.
      return new ActivityLawyerTabTwoLawyerCommentBinding((ConstraintLayout) rootView, actionBar,
          actionBarTitle, backImage, emptyView, listView, refreshLayout);
    }
    // If both emptyView and listView are absent, id still equals R.id.emptyView, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
