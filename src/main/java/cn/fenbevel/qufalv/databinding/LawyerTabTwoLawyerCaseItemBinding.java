/*
 * Binds the lawyer_tab_two_lawyer_case_item layout, whose LinearLayout root holds title, content
 * and result TextViews and a plain View named itemSpace. inflate routes the new tree into bind,
 * which resolves the children by id and builds the binding, or throws a NullPointerException
 * naming the first missing id.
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

public final class LawyerTabTwoLawyerCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  /**
   * itemParent is not looked up: bind assigns the root itself, so itemParent and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemResult;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemTitle;

  private LawyerTabTwoLawyerCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull LinearLayout itemParent, @NonNull TextView itemResult,
      @NonNull View itemSpace, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemParent = itemParent;
    this.itemResult = itemResult;
    this.itemSpace = itemSpace;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoLawyerCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lawyer_tab_two_lawyer_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoLawyerCaseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is itemContent, itemResult, itemSpace, itemTitle, and the first null one
    // ends the block.
    missingId: {
      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The root is cast here, after itemContent is found but before the remaining lookups. So
      // when itemContent exists, a non-LinearLayout root raises ClassCastException rather than the
      // missing-id error.
      LinearLayout itemParent = (LinearLayout) rootView;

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

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemParent.
      return new LawyerTabTwoLawyerCaseItemBinding((LinearLayout) rootView, itemContent, itemParent,
          itemResult, itemSpace, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
