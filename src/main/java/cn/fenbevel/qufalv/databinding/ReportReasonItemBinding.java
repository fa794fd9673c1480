/*
 * Wraps a selectable row layout: a LinearLayout root containing an inner LinearLayout with a check
 * image and a reason text view. inflate builds the tree and passes it to bind. bind resolves the
 * three children in a fixed order and constructs the binding, or throws a NullPointerException
 * naming the first missing one.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ReportReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheck;

  /**
   * A LinearLayout found below the root by its id, so it is a separate object from the root.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemReason;

  private ReportReasonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheck,
      @NonNull LinearLayout itemParent, @NonNull TextView itemReason) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemParent = itemParent;
    this.itemReason = itemReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's LayoutParams stay unset and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below attaches the root, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.report_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReasonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a null break leaves id naming the failing view. For example, a
    // missing itemReason leaves id equal to R.id.itemReason.
    missingId: {
      id = R.id.itemCheck;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemParent;
      // Looked up rather than cast, because this layout gives itemParent its own id beneath the
      // root.
      LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.itemReason;
      TextView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      // Constructed only after all three views were found. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ReportReasonItemBinding((LinearLayout) rootView, itemCheck, itemParent,
          itemReason);
    }
    // Produces the package:id/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
