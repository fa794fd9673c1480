/*
 * Maps the activity_lawyer_submit layout to eighteen typed view fields. Among them are the addr
 * and cate TextViews with their LinearLayout parents, the title and content EditTexts, an image
 * RecyclerView, the imageCheck and videoCheck images, a plain View videoCheckSpace, and a videofee
 * group of two images, two labels and a parent layout. inflate builds the tree and hands the root
 * to bind, which resolves every view by ID in alphabetical order of field names and returns a
 * binding only when all eighteen exist. The root is cast to ConstraintLayout for getRoot.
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

public final class ActivityLawyerSubmitBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView videoCheck;

  /**
   * Typed as plain View, so callers get only View methods unless they cast, and a widget of any
   * class with this ID satisfies the lookup.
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

  /**
   * Nineteen positional parameters, among them five ImageViews, four TextViews and four
   * LinearLayouts, so a reordering that keeps types aligned still compiles while wiring fields to
   * the wrong views; the field order, this list and the call in bind must stay in step.
   */
  private ActivityLawyerSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView addr, @NonNull LinearLayout addrParent,
      @NonNull ImageView backImage, @NonNull Button button, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull EditText content, @NonNull ImageView imageCheck,
      @NonNull RecyclerView imageRecyclerView, @NonNull EditText title,
      @NonNull ImageView videoCheck, @NonNull View videoCheckSpace,
      @NonNull ImageView videofeeImage0, @NonNull ImageView videofeeImage1,
      @NonNull TextView videofeeLabel0, @NonNull TextView videofeeLabel1,
      @NonNull LinearLayout videofeeParent) {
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
    return rootView;
  }

  @NonNull
  public static ActivityLawyerSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // returning the root itself; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lawyer_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Eighteen lookups run in sequence and the first absent view stops the rest; with a layout
    // lacking only videofeeLabel1, the sixteen earlier lookups succeed, id becomes
    // R.id.videofeeLabel1, and videofeeParent is never searched.
    missingId: {
      id = R.id.actionBar;
      // The result is cast to the variable's type on assignment, so a view with this ID but
      // another class throws ClassCastException rather than breaking out.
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
      // Here the result is received as View, so this lookup can only fail by being absent, never
      // by class.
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

      return new ActivityLawyerSubmitBinding((ConstraintLayout) rootView, actionBar, addr,
          addrParent, backImage, button, cate, cateParent, content, imageCheck, imageRecyclerView,
          title, videoCheck, videoCheckSpace, videofeeImage0, videofeeImage1, videofeeLabel0,
          videofeeLabel1, videofeeParent);
    }
    // The numeric ID becomes its resource name, so the message names the first missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
