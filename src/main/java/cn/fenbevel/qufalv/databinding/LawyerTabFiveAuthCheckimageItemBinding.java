/*
 * Binds an item layout whose LinearLayout root contains an ImageView and a ConstraintLayout.
 * inflate creates the tree and calls bind, which looks up itemImage and then itemParent and throws
 * naming the first one missing.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/** View binding class for {@link R.layout#lawyer_tab_five_auth_checkimage_item}. */
public final class LawyerTabFiveAuthCheckimageItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView itemImage;

  /**
   * The generic lookup takes its type from this variable. A view of another class under
   * R.id.itemParent would therefore fail with ClassCastException at assignment rather than with
   * the missing-view error.
   */
  @NonNull public final ConstraintLayout itemParent;

  private LawyerTabFiveAuthCheckimageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout itemParent) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAuthCheckimageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAuthCheckimageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.lawyer_tab_five_auth_checkimage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAuthCheckimageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // With only itemParent absent, itemImage is found first and id is R.id.itemParent when the
    // break fires, so the message names itemParent.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemParent;
      ConstraintLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, matching the declared type of rootView and
      // getRoot.
      return new LawyerTabFiveAuthCheckimageItemBinding((LinearLayout) rootView, itemImage,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
