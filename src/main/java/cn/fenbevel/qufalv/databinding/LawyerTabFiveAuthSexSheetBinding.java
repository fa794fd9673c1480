/*
 * Binds a layout with three TextViews, sheetBoy, sheetGirl and sheetSexCancel, under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the three ids in order and
 * either returns a binding with every field set or throws NullPointerException naming the first id
 * it could not find.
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

/** View binding class for {@link R.layout#lawyer_tab_five_auth_sex_sheet}. */
public final class LawyerTabFiveAuthSexSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned; text and click handling for all three views
   * come from callers.
   */
  @NonNull public final TextView sheetBoy;

  @NonNull public final TextView sheetGirl;

  @NonNull public final TextView sheetSexCancel;

  /**
   * Private, so instances come only from bind once the three lookups have succeeded.
   */
  private LawyerTabFiveAuthSexSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetBoy, @NonNull TextView sheetGirl, @NonNull TextView sheetSexCancel) {
    this.rootView = rootView;
    this.sheetBoy = sheetBoy;
    this.sheetGirl = sheetGirl;
    this.sheetSexCancel = sheetSexCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received; this is the view a caller adds to its
    // container.
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAuthSexSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAuthSexSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the manual attach below keeps the inflated root, not
    // the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.lawyer_tab_five_auth_sex_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAuthSexSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If sheetGirl is missing, sheetBoy is found and id stays R.id.sheetGirl when the break fires.
    // The sheetSexCancel lookup is then skipped.
    missingId: {
      id = R.id.sheetBoy;
      TextView sheetBoy = ViewBindings.findChildViewById(rootView, id);
      if (sheetBoy == null) {
        break missingId;
      }

      id = R.id.sheetGirl;
      TextView sheetGirl = ViewBindings.findChildViewById(rootView, id);
      if (sheetGirl == null) {
        break missingId;
      }

      id = R.id.sheetSexCancel;
      TextView sheetSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetSexCancel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new LawyerTabFiveAuthSexSheetBinding((LinearLayout) rootView, sheetBoy, sheetGirl,
          sheetSexCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view path ends here, so callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
