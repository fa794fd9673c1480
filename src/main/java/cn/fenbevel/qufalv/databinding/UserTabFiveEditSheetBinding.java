/*
 * Binds the user_tab_five_edit_sheet layout: a LinearLayout root with three required TextViews,
 * sheetCamera, sheetCancel and sheetGallery. inflate builds the tree and calls bind. bind looks
 * the three up in that order and stops at the first one missing, naming it in a
 * NullPointerException. The public fields give callers direct references, and the binding holds no
 * other state.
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

/**
 * Every field is set once in the constructor, and none is null once bind returns.
 */
public final class UserTabFiveEditSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCamera;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final TextView sheetGallery;

  private UserTabFiveEditSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetCamera, @NonNull TextView sheetCancel,
      @NonNull TextView sheetGallery) {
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
  public static UserTabFiveEditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static UserTabFiveEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tab_five_edit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveEditSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The checks run sheetCamera, then sheetCancel, then sheetGallery. For a layout lacking both
    // sheetCancel and sheetGallery, only sheetCancel is named, because the block exits at the
    // first null.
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

      return new UserTabFiveEditSheetBinding((LinearLayout) rootView, sheetCamera, sheetCancel,
          sheetGallery);
    }
    // getResourceName gives the package, type and entry name for id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
