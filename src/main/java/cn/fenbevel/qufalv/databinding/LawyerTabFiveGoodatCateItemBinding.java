/*
 * Wraps the lawyer_tab_five_goodat_cate_item layout, a LinearLayout root holding the TextView
 * itemCate and the plain View itemView, so callers reach both through final fields. inflate builds
 * the view tree, and bind resolves the two ids in order, failing with the name of the first one
 * missing.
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

public final class LawyerTabFiveGoodatCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  /**
   * Typed as View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View itemView;

  private LawyerTabFiveGoodatCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCate, @NonNull View itemView) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveGoodatCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveGoodatCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.lawyer_tab_five_goodat_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveGoodatCateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If itemCate is missing, itemView is never looked up and the message names itemCate.
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast here, so it must be a LinearLayout.
      return new LawyerTabFiveGoodatCateItemBinding((LinearLayout) rootView, itemCate, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
