/*
 * Binds the activity_user_tab_one_search layout to seven typed fields plus its ConstraintLayout
 * root. inflate builds the tree and delegates to bind, which resolves each view by id in order and
 * only then calls the private constructor, so no instance exists with a missing view. Any absent
 * id makes bind throw a NullPointerException carrying that id's resource name.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.google.android.material.chip.ChipGroup;

public final class ActivityUserTabOneSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  /**
   * The one field of a library type rather than a platform widget; bind needs the view under
   * R.id.chipGroup to be a ChipGroup or a subclass of it.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEditText;

  /**
   * Required like every other field: if the layout has no view with id view1, bind throws instead
   * of leaving this null.
   */
  @NonNull
  public final LinearLayout view1;

  private ActivityUserTabOneSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull ChipGroup chipGroup,
      @NonNull ImageView remove, @NonNull TextView search, @NonNull EditText searchEditText,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.chipGroup = chipGroup;
    this.remove = remove;
    this.search = search;
    this.searchEditText = searchEditText;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabOneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabOneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here. Attaching is done below so that
    // inflate's result is the layout's own root, which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_user_tab_one_search, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabOneSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the view that was
    // not found. For example, if searchEditText is absent, the message names searchEditText even
    // when view1 is absent too, since lookups stop at the first failure.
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

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so a missing view is
      // reported before a root of the wrong class would raise ClassCastException.
      return new ActivityUserTabOneSearchBinding((ConstraintLayout) rootView, actionBar, backImage,
          chipGroup, remove, search, searchEditText, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
