/*
 * Wraps the lawyer_submit_edit_success layout, whose LinearLayout root must contain a TextView
 * with the id backButton. Either inflate overload creates the layout and passes its root to bind.
 * bind resolves that one child and returns a binding, or throws a NullPointerException naming the
 * id when it is absent.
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

public final class LawyerSubmitEditSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  private LawyerSubmitEditSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerSubmitEditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerSubmitEditSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. A non-null parent
    // only supplies layout params, and a true attachToParent then needs that parent to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.lawyer_submit_edit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerSubmitEditSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new LawyerSubmitEditSuccessBinding((LinearLayout) rootView, backButton);
    }
    // Only the break reaches this line. id is always R.id.backButton here, since that is the
    // single lookup, and getResourceName renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
