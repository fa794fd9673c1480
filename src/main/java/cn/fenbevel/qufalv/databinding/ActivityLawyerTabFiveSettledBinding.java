/*
 * Holds typed references to the views of the activity_lawyer_tab_five_settled layout, so callers
 * avoid repeated id lookups. A caller either uses one of the two inflate methods, which create the
 * layout and hand its root to bind, or passes an already inflated root to bind directly. bind
 * resolves all seventeen child views before calling the private constructor, so an instance exists
 * only when every view was found. getRoot then returns the ConstraintLayout root so it can be
 * placed on screen.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every reference is final and assigned once in the constructor, so a binding keeps pointing at
 * the same view objects for its whole life; the views themselves stay mutable.
 */
public final class ActivityLawyerTabFiveSettledBinding implements ViewBinding {
  /**
   * Private, unlike the child views, and reached only through getRoot, which narrows the View
   * required by ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView listView1;

  @NonNull
  public final RecyclerView listView2;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView record;

  @NonNull
  public final SmartRefreshLayout refreshLayout1;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor itself only stores its eighteen arguments.
   */
  private ActivityLawyerTabFiveSettledBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView avatar, @NonNull CardView avatarParent,
      @NonNull ImageView backImage, @NonNull TextView desc, @NonNull TextView label,
      @NonNull RecyclerView listView1, @NonNull RecyclerView listView2, @NonNull TextView nickname,
      @NonNull TextView number, @NonNull TextView record,
      @NonNull SmartRefreshLayout refreshLayout1, @NonNull SmartRefreshLayout refreshLayout2,
      @NonNull LinearLayout view1, @NonNull LinearLayout view2, @NonNull WebView webView1,
      @NonNull WebView webView2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.backImage = backImage;
    this.desc = desc;
    this.label = label;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.nickname = nickname;
    this.number = number;
    this.record = record;
    this.refreshLayout1 = refreshLayout1;
    this.refreshLayout2 = refreshLayout2;
    this.view1 = view1;
    this.view2 = view2;
    this.webView1 = webView1;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root element's
   * layout attributes have no container to be resolved against.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and passes parent only so the root gets LayoutParams
    // built by that parent. Attaching separately below keeps the return value the layout root,
    // whereas inflating with true would return parent itself.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_settled, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the seventeen ids. The root must itself be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so after a break it
      // holds the failing id. For example, if avatar and desc are both absent, the search stops at
      // R.id.avatar and desc is never looked up.
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      CardView avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.listView1;
      RecyclerView listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.listView2;
      RecyclerView listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.refreshLayout1;
      SmartRefreshLayout refreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout2;
      SmartRefreshLayout refreshLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout2 == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityLawyerTabFiveSettledBinding((ConstraintLayout) rootView, actionBar, avatar,
          avatarParent, backImage, desc, label, listView1, listView2, nickname, number, record,
          refreshLayout1, refreshLayout2, view1, view2, webView1, webView2);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
