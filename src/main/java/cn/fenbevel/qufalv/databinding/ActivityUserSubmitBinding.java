/*
 * Gives typed access to the twenty-six child views of the activity_user_submit layout, plus its
 * ConstraintLayout root. A view tree reaches bind either from an inflate overload or directly from
 * a caller. bind finds every view by id in a fixed order and calls the private constructor only if
 * none is missing. Otherwise it throws a NullPointerException that names the first missing id.
 * Because of this, every public field on an instance is set once, is final, and is not null, and
 * getRoot returns the view that contains them all.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserSubmitBinding implements ViewBinding {
  /**
   * Private and final; getRoot is its only reader. bind casts whatever root it is given to
   * ConstraintLayout before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView agreeImage;

  @NonNull
  public final LinearLayout agreeLayout;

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
  public final EditText custom;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final RecyclerView moneyRecyclerView;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView recordClear;

  @NonNull
  public final TextView recordLong;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final LinearLayout recordResult;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final LinearLayout recordingView;

  @NonNull
  public final ImageView refuseImage;

  @NonNull
  public final LinearLayout refuseLayout;

  @NonNull
  public final LinearLayout resourceLayout;

  @NonNull
  public final ImageView videoCheck;

  /**
   * Private, so bind is the only caller. The arguments must arrive in the same order as the
   * fields, because a swapped pair of the same type, such as two RecyclerViews, would still
   * compile.
   */
  private ActivityUserSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView agreeImage,
      @NonNull LinearLayout agreeLayout, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView cate, @NonNull LinearLayout cateParent, @NonNull EditText content,
      @NonNull EditText custom, @NonNull LinearLayout fileLayout,
      @NonNull RecyclerView fileRecyclerView, @NonNull ImageView imageCheck,
      @NonNull RecyclerView imageRecyclerView, @NonNull RecyclerView moneyRecyclerView,
      @NonNull ImageView recordButton, @NonNull ImageView recordClear, @NonNull TextView recordLong,
      @NonNull ProgressBar recordProgress, @NonNull LinearLayout recordResult,
      @NonNull TextView recordTime, @NonNull TextView recordingText,
      @NonNull LinearLayout recordingView, @NonNull ImageView refuseImage,
      @NonNull LinearLayout refuseLayout, @NonNull LinearLayout resourceLayout,
      @NonNull ImageView videoCheck) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.agreeImage = agreeImage;
    this.agreeLayout = agreeLayout;
    this.backImage = backImage;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.content = content;
    this.custom = custom;
    this.fileLayout = fileLayout;
    this.fileRecyclerView = fileRecyclerView;
    this.imageCheck = imageCheck;
    this.imageRecyclerView = imageRecyclerView;
    this.moneyRecyclerView = moneyRecyclerView;
    this.recordButton = recordButton;
    this.recordClear = recordClear;
    this.recordLong = recordLong;
    this.recordProgress = recordProgress;
    this.recordResult = recordResult;
    this.recordTime = recordTime;
    this.recordingText = recordingText;
    this.recordingView = recordingView;
    this.refuseImage = refuseImage;
    this.refuseLayout = refuseLayout;
    this.resourceLayout = resourceLayout;
    this.videoCheck = videoCheck;
  }

  /**
   * Returns the root given to bind, so attaching it to a parent or window shows every view below.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root comes back with no parent and with
   * layout parameters not resolved for any container.
   */
  @NonNull
  public static ActivityUserSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; any missing view makes bind throw before the caller
   * gets an instance.
   */
  @NonNull
  public static ActivityUserSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that fit
    // parent without adding the view, so the add can depend on attachToParent.
    View root = inflater.inflate(R.layout.activity_user_submit, parent, false);
    // If attachToParent is true and parent is null, this addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id first, then looks among the views below rootView with
   * ViewBindings.findChildViewById. The search stops at the first missing view, leaving its id in
   * id, and the exception after the block is built from that value. Only the first missing view is
   * reported, even when several are absent.
   */
  @NonNull
  public static ActivityUserSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // First lookup; the order of the steps below decides which id is reported when more than one
      // view is missing.
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.agreeImage;
      ImageView agreeImage = ViewBindings.findChildViewById(rootView, id);
      if (agreeImage == null) {
        break missingId;
      }

      id = R.id.agreeLayout;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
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

      // For example, if custom is missing, the eight views before it have been found, id is
      // R.id.custom, and nothing from fileLayout onward is searched.
      id = R.id.custom;
      EditText custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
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

      // The layout has three RecyclerViews: fileRecyclerView, imageRecyclerView and this one. Each
      // is matched by its own id, so which field gets which list depends only on the ids.
      id = R.id.moneyRecyclerView;
      RecyclerView moneyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordClear;
      ImageView recordClear = ViewBindings.findChildViewById(rootView, id);
      if (recordClear == null) {
        break missingId;
      }

      id = R.id.recordLong;
      TextView recordLong = ViewBindings.findChildViewById(rootView, id);
      if (recordLong == null) {
        break missingId;
      }

      // The generic return type of findChildViewById is inferred from the local variable, so a
      // view with this id that is not a ProgressBar fails with a ClassCastException rather than
      // the missing-view exception.
      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordResult;
      LinearLayout recordResult = ViewBindings.findChildViewById(rootView, id);
      if (recordResult == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.recordingText;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.recordingView;
      LinearLayout recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.refuseImage;
      ImageView refuseImage = ViewBindings.findChildViewById(rootView, id);
      if (refuseImage == null) {
        break missingId;
      }

      id = R.id.refuseLayout;
      LinearLayout refuseLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuseLayout == null) {
        break missingId;
      }

      id = R.id.resourceLayout;
      LinearLayout resourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceLayout == null) {
        break missingId;
      }

      // Last of the twenty-six lookups. Only when it succeeds does control reach the constructor
      // call below.
      id = R.id.videoCheck;
      ImageView videoCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoCheck == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every view has been found. A root of another
      // class throws a ClassCastException here, not a NullPointerException.
      return new ActivityUserSubmitBinding((ConstraintLayout) rootView, actionBar, agreeImage,
          agreeLayout, backImage, button, cate, cateParent, content, custom, fileLayout,
          fileRecyclerView, imageCheck, imageRecyclerView, moneyRecyclerView, recordButton,
          recordClear, recordLong, recordProgress, recordResult, recordTime, recordingText,
          recordingView, refuseImage, refuseLayout, resourceLayout, videoCheck);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
