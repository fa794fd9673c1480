/*
 * Gives typed access to a row of R.layout.lawyer_tab_two_cate_item. The row has one looked-up text
 * view, itemName, and itemParent, which is the root itself. Both inflate overloads inflate the
 * layout and call bind. bind throws if itemName is absent and requires the root to be a
 * LinearLayout.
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

public final class LawyerTabTwoCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as rootView: a second name for the root, not a child view.
   */
  @NonNull
  public final LinearLayout itemParent;

  private LawyerTabTwoCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent) {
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
  public static LawyerTabTwoCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the item root reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_two_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoCateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException before any binding
      // is built.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new LawyerTabTwoCateItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    // itemName is the only lookup that can break out of the block, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
