/*
 * Binds the lawyer_tab_five_edit_sheet layout, a LinearLayout root with the TextViews sheetCamera,
 * sheetCancel and sheetGallery, to one object that holds each view in a final field. The inflate
 * overloads inflate the layout and route its root through bind. bind looks up the three children
 * by id and throws a NullPointerException naming the first one absent, so a returned binding never
 * holds a null view.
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

public final class LawyerTabFiveEditSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCamera;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final TextView sheetGallery;

  private LawyerTabFiveEditSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetCamera, @NonNull TextView sheetCancel, @NonNull TextView sheetGallery) {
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
  public static LawyerTabFiveEditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no layout params until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that the returned view is the layout root. Any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.lawyer_tab_five_edit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveEditSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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

      return new LawyerTabFiveEditSheetBinding((LinearLayout) rootView, sheetCamera, sheetCancel,
          sheetGallery);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
