/*
 * Wraps a dialog layout that has a button and a text entry field under a LinearLayout root.
 * Inflating creates the view tree, and bind looks up both children and builds the instance. When
 * either child is absent, bind throws instead, naming the missing id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveOrderTwoRejectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final EditText dialogReason;

  private LawyerTabFiveOrderTwoRejectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButton, @NonNull EditText dialogReason) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogReason = dialogReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveOrderTwoRejectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveOrderTwoRejectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_five_order_two_reject_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveOrderTwoRejectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // dialogButton is checked before dialogReason. If both are missing, only dialogButton appears
    // in the message.
    missingId: {
      id = R.id.dialogButton;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialogReason;
      EditText dialogReason = ViewBindings.findChildViewById(rootView, id);
      if (dialogReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LawyerTabFiveOrderTwoRejectDialogBinding((LinearLayout) rootView, dialogButton,
          dialogReason);
    }
    // getResourceName maps the id of the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
