/*
 * Gives code that fills one user_tab_five_case_item row direct field access to its LinearLayout
 * root, three TextViews and a plain View. inflate creates the layout and hands the root to bind.
 * bind finds each child by id and either returns a binding holding all of them or throws, naming
 * the first view it could not find. References are set once in the private constructor and do not
 * change.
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

public final class UserTabFiveCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemResult;

  /**
   * Typed as plain View, so any view class carrying this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View itemSpace;

  private UserTabFiveCaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
      @NonNull TextView itemContent, @NonNull TextView itemResult, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemContent = itemContent;
    this.itemResult = itemResult;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTabFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTabFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_tab_five_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTabFiveCaseItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Four lookups in field order. A null itemContent, for example, ends the block on the second
    // lookup, and the message then names itemContent while itemResult and itemSpace go unchecked.
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemResult;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // is thrown after all four children were found.
      return new UserTabFiveCaseItemBinding((LinearLayout) rootView, itemCate, itemContent,
          itemResult, itemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
