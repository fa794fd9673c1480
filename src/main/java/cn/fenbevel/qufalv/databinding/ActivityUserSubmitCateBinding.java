/*
 * Wraps the activity_user_submit_cate layout so callers can reach its six named child views
 * through typed fields instead of repeated lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated view
 * straight to bind. bind resolves every id once, in a fixed order, and builds the object only when
 * all of them are present, so each public field is non-null from construction on. The root is kept
 * private and is handed out only through getRoot.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserSubmitCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView cateView;

  @NonNull
  public final TextView catename;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView okButton;

  /**
   * Private, so bind is the only way to get an instance, and it passes in views it has already
   * found and null-checked.
   */
  private ActivityUserSubmitCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage,
      @NonNull RecyclerView cateView, @NonNull TextView catename, @NonNull RecyclerView listView,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.cateView = cateView;
    this.catename = catename;
    this.listView = listView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSubmitCateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to derive layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSubmitCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. The
    // parent is still passed so the root gets layout parameters that match it. If attachToParent
    // is true while parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_submit_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSubmitCateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id always keeps the last
    // id tried, which is the one that was missing.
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

      id = R.id.cateView;
      RecyclerView cateView = ViewBindings.findChildViewById(rootView, id);
      if (cateView == null) {
        break missingId;
      }

      id = R.id.catename;
      TextView catename = ViewBindings.findChildViewById(rootView, id);
      if (catename == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityUserSubmitCateBinding((ConstraintLayout) rootView, actionBar, backImage,
          cateView, catename, listView, okButton);
    }
    // Example: if actionBar, backImage and cateView resolve but catename does not, the fourth
    // check breaks out with id equal to R.id.catename. getResourceName turns it into a string of
    // the form package:id/catename, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
