/*
 * Exposes the views of the activity_lawyer_tab_five_goodat layout. These are two RecyclerViews
 * (cateView and listView), two TextViews (catename and okButton), a back image and the action bar.
 * Inflation goes through inflate into bind. bind checks the six views in order and builds the
 * binding only when all exist, so adapters can be set on either list without null checks.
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

public final class ActivityLawyerTabFiveGoodatBinding implements ViewBinding {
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
   * Private; instances come only from bind, which has already rejected missing views.
   */
  private ActivityLawyerTabFiveGoodatBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabFiveGoodatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveGoodatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens only through addView, so a true
    // flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_goodat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveGoodatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups, each recording its id before searching. If cateView is missing, for instance,
    // the break leaves id at R.id.cateView, and catename, listView and okButton are never
    // searched.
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

      // The ConstraintLayout cast fails with ClassCastException for any other root type.
      return new ActivityLawyerTabFiveGoodatBinding((ConstraintLayout) rootView, actionBar,
          backImage, cateView, catename, listView, okButton);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
