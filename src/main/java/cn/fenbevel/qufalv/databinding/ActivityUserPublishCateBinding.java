/*
 * Gives typed access to the four child views of the activity_user_publish_cate layout. The inflate
 * overloads build that layout and pass it to bind, and bind checks that each required view is
 * present before building the object. A returned instance therefore never holds a null field.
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

public final class ActivityUserPublishCateBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts it to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView okButton;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ActivityUserPublishCateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull ListView listView,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.listView = listView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no parent and its layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityUserPublishCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPublishCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout parameters; attachToRoot
    // stays false and addView below does the attaching. A true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_publish_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries actionBar, backImage, listView and okButton in that order. The first one not found ends
   * the labeled block, and id still holds its id. For example, a layout missing only listView
   * fails on R.id.listView, and okButton is never searched.
   */
  @NonNull
  public static ActivityUserPublishCateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout or this
      // cast throws a ClassCastException.
      return new ActivityUserPublishCateBinding((ConstraintLayout) rootView, actionBar, backImage,
          listView, okButton);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
