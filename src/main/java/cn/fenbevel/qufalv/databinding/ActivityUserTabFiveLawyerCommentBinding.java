/*
 * Keeps typed references to the views of the activity_user_tab_five_lawyer_comment layout: an
 * action bar with a title and a back image, an empty-state view, a list, and a SmartRefreshLayout,
 * all under a ConstraintLayout root. Both inflate methods end in bind, as does a caller that
 * already has an inflated root. bind resolves every child id and then builds the instance through
 * the private constructor. After that every field is final and non-null, so the views are looked
 * up once and are not searched again on each use.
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

public final class ActivityUserTabFiveLawyerCommentBinding implements ViewBinding {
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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUserTabFiveLawyerCommentBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserTabFiveLawyerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root element's own layout params
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveLawyerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so that it can build layout params; attaching is
    // always left to the next lines. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_tab_five_lawyer_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveLawyerCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches below the root and returns null when no view has this id. The
      // result is cast to the declared type, so a view of another class at this id throws
      // ClassCastException instead of being reported as missing.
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

      // Reached only when all six lookups found a view. The cast requires the layout's top view to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityUserTabFiveLawyerCommentBinding((ConstraintLayout) rootView, actionBar,
          actionBarTitle, backImage, emptyView, listView, refreshLayout);
    }
    // id still holds the value assigned just before the failed lookup. For example, if listView is
    // absent, the break happens with id equal to R.id.listView, and its full resource name in
    // package:type/entry form ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
