/*
 * Gives typed access to a row of R.layout.lawyer_tab_two_case_item: three text views and a spacer
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind checks the four
 * ids in order and throws on the first one missing; the root must be a LinearLayout. This class
 * only stores the references and configures none of the views.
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

public final class LawyerTabTwoCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemResult;

  @NonNull
  public final View itemSpace;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private LawyerTabTwoCaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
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
  public static LawyerTabTwoCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attachment is left to addView below, so the item
    // root, not the parent, reaches bind. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_two_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoCaseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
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

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout therefore surfaces as a ClassCastException, not as the missing-view error.
      return new LawyerTabTwoCaseItemBinding((LinearLayout) rootView, itemCate, itemContent,
          itemResult, itemSpace);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
