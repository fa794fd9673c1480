/*
 * Wraps a sheet layout whose LinearLayout root holds three text views, labelled camera, cancel and
 * gallery. inflate creates the tree and passes it to bind. bind requires all three views before
 * building the binding, and throws a NullPointerException naming the first one that is absent.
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

public final class ReportSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCamera;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final TextView sheetGallery;

  /**
   * Private, so every instance comes through bind with all three views already confirmed.
   */
  private ReportSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView sheetCamera,
      @NonNull TextView sheetCancel, @NonNull TextView sheetGallery) {
    this.rootView = rootView;
    this.sheetCamera = sheetCamera;
    this.sheetCancel = sheetCancel;
    this.sheetGallery = sheetGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's LayoutParams are left unset and the view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes LayoutParams only. Attaching happens solely in the addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.report_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go camera, cancel, gallery, and each sets id first. If sheetCamera and sheetCancel
    // exist but sheetGallery does not, id is R.id.sheetGallery at the throw.
    missingId: {
      id = R.id.sheetCamera;
      TextView sheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (sheetCamera == null) {
        break missingId;
      }

      id = R.id.sheetCancel;
      TextView sheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetCancel == null) {
        break missingId;
      }

      id = R.id.sheetGallery;
      TextView sheetGallery = ViewBindings.findChildViewById(rootView, id);
      if (sheetGallery == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ReportSheetBinding((LinearLayout) rootView, sheetCamera, sheetCancel,
          sheetGallery);
    }
    // Converts the missing id into its package:id/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
