/*
 * Wraps a layout whose LinearLayout root holds one EditText, and gives callers typed references to
 * both. Either inflate overload creates the views and passes the root to bind. bind looks the
 * EditText up by id and throws if it is absent, so callers receive a binding only when every field
 * is non-null.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/** View binding class for {@link R.layout#lawyer_tab_five_adviser_one_remark_dialog}. */
public final class LawyerTabFiveAdviserOneRemarkDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Found by bind under R.id.dialogRemark among the root's descendants, never the root itself;
   * callers read and write the remark text through it.
   */
  @NonNull public final EditText dialogRemark;

  private LawyerTabFiveAdviserOneRemarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogRemark) {
    this.rootView = rootView;
    this.dialogRemark = dialogRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAdviserOneRemarkDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAdviserOneRemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent only to build layout params.
    // The view is then attached by hand below, so bind still receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_adviser_one_remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAdviserOneRemarkDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.dialogRemark;
      EditText dialogRemark = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type would throw
      // ClassCastException here instead of the missing-view error.
      return new LawyerTabFiveAdviserOneRemarkDialogBinding((LinearLayout) rootView, dialogRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
