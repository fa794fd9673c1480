/*
 * Wraps the lawyer_submit_cate_item layout, a LinearLayout root holding a TextView itemCate and an
 * ImageView itemCheck. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LawyerSubmitCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final ImageView itemCheck;

  private LawyerSubmitCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
      @NonNull ImageView itemCheck) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemCheck = itemCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerSubmitCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerSubmitCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the layout root comes back. A parent, when given,
    // supplies only the root's layout params until the manual addView below.
    View root = inflater.inflate(R.layout.lawyer_submit_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attaching, so a failing bind leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LawyerSubmitCateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // itemCate is checked before itemCheck, so when both are missing the exception names
      // itemCate. When only itemCheck is missing, id has been reassigned to R.id.itemCheck before
      // the break.
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      // Both children are known to be non-null here. Only a root that is not a LinearLayout can
      // still fail, at this cast.
      return new LawyerSubmitCateItemBinding((LinearLayout) rootView, itemCate, itemCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
