/*
 * Wraps the lawyer_badge layout, whose LinearLayout root must contain a TextView with the id
 * lawyerBadge. inflate creates the layout and passes its root to bind. bind looks up that single
 * view and either returns a binding holding both views or throws a NullPointerException naming the
 * missing id.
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

public final class LawyerBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawyerBadge;

  private LawyerBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView lawyerBadge) {
    this.rootView = rootView;
    this.lawyerBadge = lawyerBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root itself. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lawyer_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lawyerBadge;
      TextView lawyerBadge = ViewBindings.findChildViewById(rootView, id);
      if (lawyerBadge == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds. A root that has the badge but is not a
      // LinearLayout fails here with a ClassCastException, not with the missing-id message.
      return new LawyerBadgeBinding((LinearLayout) rootView, lawyerBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
