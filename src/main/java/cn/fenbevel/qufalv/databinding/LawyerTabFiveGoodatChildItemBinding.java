/*
 * Binds the lawyer_tab_five_goodat_child_item layout, whose LinearLayout root is exposed both
 * through getRoot and as itemParent, plus the TextView itemCate. bind checks only itemCate. It
 * throws a NullPointerException with that view's resource name when it is absent, and otherwise
 * builds the binding.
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

public final class LawyerTabFiveGoodatChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final LinearLayout itemParent;

  private LawyerTabFiveGoodatChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCate, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    // itemParent and rootView are the same object, so changes made through either field affect the
    // one root layout.
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveGoodatChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveGoodatChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_five_goodat_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveGoodatChildItemBinding bind(@NonNull View rootView) {
    // The lookup scans only the root's descendants, which is why the root itself is taken by cast
    // below rather than searched for.
    TextView itemCate = ViewBindings.findChildViewById(rootView, R.id.itemCate);
    if (itemCate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemCate);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Since itemParent is the root, it can never be missing. Only the cast can fail, if the root
    // is not a LinearLayout.
    LinearLayout itemParent = (LinearLayout) rootView;

    return new LawyerTabFiveGoodatChildItemBinding((LinearLayout) rootView, itemCate, itemParent);
  }
}
