/*
 * Gives typed access to the lawyer_tab_two_detail_sheet layout: a LinearLayout root holding a
 * TextView, sheetCancel, and two LinearLayouts, sheetDel and sheetEdit. Both inflate overloads end
 * in bind, which finds the three children by id. It then either builds the binding or fails with a
 * NullPointerException naming the first one absent.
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

public final class LawyerTabTwoDetailSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCancel;

  /**
   * sheetDel and sheetEdit are LinearLayouts, not TextViews; bind's generic lookup casts to this
   * type, so a layout that gave either id to another view type would fail on assignment.
   */
  @NonNull
  public final LinearLayout sheetDel;

  @NonNull
  public final LinearLayout sheetEdit;

  private LawyerTabTwoDetailSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetCancel, @NonNull LinearLayout sheetDel,
      @NonNull LinearLayout sheetEdit) {
    this.rootView = rootView;
    this.sheetCancel = sheetCancel;
    this.sheetDel = sheetDel;
    this.sheetEdit = sheetEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_two_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoDetailSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checked order is sheetCancel, sheetDel, sheetEdit; if sheetDel is missing, the error
    // names it and sheetEdit is never searched.
    missingId: {
      id = R.id.sheetCancel;
      TextView sheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetCancel == null) {
        break missingId;
      }

      id = R.id.sheetDel;
      LinearLayout sheetDel = ViewBindings.findChildViewById(rootView, id);
      if (sheetDel == null) {
        break missingId;
      }

      id = R.id.sheetEdit;
      LinearLayout sheetEdit = ViewBindings.findChildViewById(rootView, id);
      if (sheetEdit == null) {
        break missingId;
      }

      return new LawyerTabTwoDetailSheetBinding((LinearLayout) rootView, sheetCancel, sheetDel,
          sheetEdit);
    }
    // When this line runs, id still holds the id of the lookup that returned null, since each
    // break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
