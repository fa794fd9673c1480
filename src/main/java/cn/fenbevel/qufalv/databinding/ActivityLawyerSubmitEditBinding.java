/*
 * Gives typed access to the eighteen named child views of the activity_lawyer_submit_edit layout,
 * held in public final fields, so callers need no repeated findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every id in a fixed order
 * and calls the private constructor only when all of them are found. A missing id ends in a
 * NullPointerException that names that id, so a partly filled binding is never returned. The
 * layout's root must be a ConstraintLayout, because bind casts it to one.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityLawyerSubmitEditBinding implements ViewBinding {
  /**
   * Final and private, so getRoot hands back exactly the view bind received and no caller can swap
   * it for another.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView addr;

  @NonNull
  public final LinearLayout addrParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView imageCheck;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it, so it lays
   * out no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView videoCheck;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and the binding exposes no
   * widget-specific methods for it.
   */
  @NonNull
  public final View videoCheckSpace;

  @NonNull
  public final ImageView videofeeImage0;

  @NonNull
  public final ImageView videofeeImage1;

  @NonNull
  public final TextView videofeeLabel0;

  @NonNull
  public final TextView videofeeLabel1;

  @NonNull
  public final LinearLayout videofeeParent;

  private ActivityLawyerSubmitEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView addr, @NonNull LinearLayout addrParent,
      @NonNull ImageView backImage, @NonNull Button button, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull EditText content, @NonNull ImageView imageCheck,
      @NonNull RecyclerView imageRecyclerView, @NonNull EditText title,
      @NonNull ImageView videoCheck, @NonNull View videoCheckSpace, @NonNull ImageView videofeeImage0,
      @NonNull ImageView videofeeImage1, @NonNull TextView videofeeLabel0,
      @NonNull TextView videofeeLabel1, @NonNull LinearLayout videofeeParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addr = addr;
    this.addrParent = addrParent;
    this.backImage = backImage;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.content = content;
    this.imageCheck = imageCheck;
    this.imageRecyclerView = imageRecyclerView;
    this.title = title;
    this.videoCheck = videoCheck;
    this.videoCheckSpace = videoCheckSpace;
    this.videofeeImage0 = videofeeImage0;
    this.videofeeImage1 = videofeeImage1;
    this.videofeeLabel0 = videofeeLabel0;
    this.videofeeLabel1 = videofeeLabel1;
    this.videofeeParent = videofeeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same rootView instance that bind was given, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerSubmitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerSubmitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // deferred with false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_lawyer_submit_edit, parent, false);
    // Attaching here requires a non-null parent; the root is added with the layout params computed
    // above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout without a required id fails here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerSubmitEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the failed lookup. For
    // example, if both addr and title are absent: actionBar is found, id becomes R.id.addr, that
    // lookup returns null, and the block exits; title is never searched.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views below rootView and returns null if the id is absent.
      // If the found view is not a LinearLayout, the typed assignment throws ClassCastException.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.addrParent;
      LinearLayout addrParent = ViewBindings.findChildViewById(rootView, id);
      if (addrParent == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCheck;
      ImageView videoCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoCheck == null) {
        break missingId;
      }

      id = R.id.videoCheckSpace;
      View videoCheckSpace = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckSpace == null) {
        break missingId;
      }

      id = R.id.videofeeImage0;
      ImageView videofeeImage0 = ViewBindings.findChildViewById(rootView, id);
      if (videofeeImage0 == null) {
        break missingId;
      }

      id = R.id.videofeeImage1;
      ImageView videofeeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (videofeeImage1 == null) {
        break missingId;
      }

      id = R.id.videofeeLabel0;
      TextView videofeeLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (videofeeLabel0 == null) {
        break missingId;
      }

      id = R.id.videofeeLabel1;
      TextView videofeeLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (videofeeLabel1 == null) {
        break missingId;
      }

      id = R.id.videofeeParent;
      LinearLayout videofeeParent = ViewBindings.findChildViewById(rootView, id);
      if (videofeeParent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, even when every child was found.
      return new ActivityLawyerSubmitEditBinding((ConstraintLayout) rootView, actionBar, addr,
          addrParent, backImage, button, cate, cateParent, content, imageCheck, imageRecyclerView,
          title, videoCheck, videoCheckSpace, videofeeImage0, videofeeImage1, videofeeLabel0,
          videofeeLabel1, videofeeParent);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, for example
    // ending in id/addr, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never holds a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
