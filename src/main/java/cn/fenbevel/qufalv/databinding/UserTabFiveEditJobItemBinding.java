/*
 * Binds the user_tab_five_edit_job_item layout, a LinearLayout root holding one required TextView,
 * itemJob. inflate creates the tree and delegates to bind. bind throws NullPointerException naming
 * itemJob if that child is absent, and otherwise wraps both views.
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

public final class UserTabFiveEditJobItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemJob;

  private UserTabFiveEditJobItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemJob) {
    this.rootView = rootView;
    this.itemJob = itemJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static UserTabFiveEditJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveEditJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens only through the flag below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_tab_five_edit_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveEditJobItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.itemJob;
      TextView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      // The root is not cast until here, so a root that is not a LinearLayout fails with
      // ClassCastException only after itemJob was found.
      return new UserTabFiveEditJobItemBinding((LinearLayout) rootView, itemJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
