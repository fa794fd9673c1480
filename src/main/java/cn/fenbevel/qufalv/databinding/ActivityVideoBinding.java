/*
 * Finds the back image view and the video view in the activity_video layout and keeps them with
 * the layout's ConstraintLayout root. Both inflate methods end in bind. bind can also take a root
 * that was inflated elsewhere, and it throws with the resource name of the first required view it
 * cannot find.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Views of R.layout.activity_video. Each field is set once in the constructor and never
 * changes.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final VideoView video;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after any addView, so a failed bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backImage;
      // The search covers the views below rootView, not rootView itself; if a view with this ID is
      // not an ImageView, this assignment throws ClassCastException.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityVideoBinding((ConstraintLayout) rootView, backImage, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if backImage is found but video is missing, id stays at R.id.video, so the message
    // ends with the package:id/video resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
