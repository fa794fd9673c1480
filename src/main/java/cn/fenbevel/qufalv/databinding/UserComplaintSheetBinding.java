/*
 * Gives typed access to the views of the user_complaint_sheet layout: a LinearLayout root holding
 * a cancel TextView and two LinearLayout rows, sheetDel and sheetEdit. Both inflate overloads end
 * in bind, and bind is the only place an instance is built. Because bind resolves every child
 * before calling the constructor, a returned instance never has a null field.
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

public final class UserComplaintSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final LinearLayout sheetDel;

  @NonNull
  public final LinearLayout sheetEdit;

  private UserComplaintSheetBinding(@NonNull LinearLayout rootView,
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
  public static UserComplaintSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserComplaintSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching happens in
    // the check below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_complaint_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserComplaintSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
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

      // The cast runs only after all three lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new UserComplaintSheetBinding((LinearLayout) rootView, sheetCancel, sheetDel,
          sheetEdit);
    }
    // Example: if sheetDel and sheetEdit are both absent, id still holds sheetDel, and the message
    // names only that ID, in the form package:id/sheetDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
