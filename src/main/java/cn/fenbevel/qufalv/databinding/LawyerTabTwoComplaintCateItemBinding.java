/*
 * Gives typed access to a row of R.layout.lawyer_tab_two_complaint_cate_item: one looked-up text
 * view, itemName, plus itemParent, which is the root itself. Both inflate overloads inflate the
 * layout and then call bind. bind throws a NullPointerException naming itemName if it is absent,
 * and it requires a LinearLayout root.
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

public final class LawyerTabTwoComplaintCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Holds the same object as rootView, so changes made through it apply to the whole row.
   */
  @NonNull
  public final LinearLayout itemParent;

  private LawyerTabTwoComplaintCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoComplaintCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoComplaintCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout parameters without attaching. The explicit addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.lawyer_tab_two_complaint_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoComplaintCateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; this
      // happens only after itemName was found.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new LawyerTabTwoComplaintCateItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    // Only the itemName lookup breaks out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
