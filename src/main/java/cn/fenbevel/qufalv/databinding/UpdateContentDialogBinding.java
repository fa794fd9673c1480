/*
 * Holds typed references to the two children of the update_content_dialog layout, a TextView and a
 * NumberProgressBar, under a LinearLayout root. The inflate methods create the tree and pass it to
 * bind. bind checks both ids in order and either returns the holder or throws naming the one it
 * did not find.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.azhon.appupdate.dialog.NumberProgressBar;

public final class UpdateContentDialogBinding implements ViewBinding {
  /**
   * Set once from bind's argument after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateContent;

  /**
   * The progress bar type comes from the appupdate library, so the layout must declare that same
   * class for this id.
   */
  @NonNull
  public final NumberProgressBar updateProgressbar;

  private UpdateContentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView updateContent, @NonNull NumberProgressBar updateProgressbar) {
    this.rootView = rootView;
    this.updateContent = updateContent;
    this.updateProgressbar = updateProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root has no parent-derived LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static UpdateContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate's return value the layout root; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.update_content_dialog, parent, false);
    // A true flag with a null parent makes the addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if update_content is missing, update_progressbar is never searched.
   */
  @NonNull
  public static UpdateContentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_progressbar;
      NumberProgressBar updateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressbar == null) {
        break missingId;
      }

      // Both lookups succeeded; only now is the root cast to LinearLayout.
      return new UpdateContentDialogBinding((LinearLayout) rootView, updateContent,
          updateProgressbar);
    }
    // The resource name of the failed id becomes part of the exception message, so a layout change
    // is easy to match to the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
