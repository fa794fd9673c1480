/*
 * Inflates the lawyer_tab_five_welfare_desc layout and keeps typed references to its close image
 * and two text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves every child id before the private constructor runs, so an instance is never built with
 * a view missing. If a layout edit drops or renames one of these ids, bind throws instead of
 * returning a partial binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveWelfareDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView descClose;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView descTitle;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private LawyerTabFiveWelfareDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView descClose, @NonNull TextView descText, @NonNull TextView descTitle) {
    this.rootView = rootView;
    this.descClose = descClose;
    this.descText = descText;
    this.descTitle = descTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static LawyerTabFiveWelfareDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveWelfareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is left to addView below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.lawyer_tab_five_welfare_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveWelfareDescBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      id = R.id.descClose;
      ImageView descClose = ViewBindings.findChildViewById(rootView, id);
      if (descClose == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.descTitle;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LawyerTabFiveWelfareDescBinding((ConstraintLayout) rootView, descClose, descText,
          descTitle);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. descTitle
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
