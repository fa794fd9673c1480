/*
 * Binds the lawyer_tab_four_msg_item layout, a LinearLayout row with content and date text views
 * and a spacer view. Both inflate overloads pass the new root to bind, which checks the three
 * child ids in order and throws at the first missing one. The private constructor is reached only
 * once all three are found, so the returned binding has no null fields.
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

public final class LawyerTabFourMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the binding.
   */
  @NonNull
  public final View itemSpace;

  private LawyerTabFourMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemDate, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFourMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row has default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFourMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_four_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFourMsgItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the missing view's id left in id.
    int id;
    missingId: {
      // With several ids missing, the error names the first in this order, e.g. itemContent before
      // itemDate.
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      // No narrower type is inferred here, so a lookup that finds any view passes without a cast
      // failure.
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LawyerTabFourMsgItemBinding((LinearLayout) rootView, itemContent, itemDate,
          itemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
