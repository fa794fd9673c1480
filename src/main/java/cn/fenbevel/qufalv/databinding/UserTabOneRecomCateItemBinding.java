/*
 * Binds the user_tab_one_recom_cate_item layout, a LinearLayout root with one itemName TextView,
 * to typed fields. inflate creates the view and hands it to bind, which fails with a
 * NullPointerException if itemName is absent.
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

public final class UserTabOneRecomCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  private UserTabOneRecomCateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabOneRecomCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabOneRecomCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that bind gets the inflated root. The attachToParent branch then
    // adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.user_tab_one_recom_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabOneRecomCateItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the view that was not found.
    int id;
    // The block has two exits: the return after a successful lookup, or a break to the throw
    // below.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemParent and rootView end up as the same object, the root cast to LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new UserTabOneRecomCateItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    // The missing id here is always itemName's, since the single break above is the only way to
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
