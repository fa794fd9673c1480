/*
 * Wraps a LinearLayout-rooted item that holds a name text view and two spacer views. inflate
 * creates the tree and hands it to bind. bind finds each required child, takes the root itself as
 * itemParent, and builds the binding or throws, naming the first view it could not find.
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

public final class LawyerTabTwoLawyerMajorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  /**
   * Refers to the root LinearLayout itself, not to a child.
   */
  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final View itemSpace1;

  @NonNull
  public final View itemSpace2;

  private LawyerTabTwoLawyerMajorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull LinearLayout itemParent, @NonNull View itemSpace1,
      @NonNull View itemSpace2) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
    this.itemSpace1 = itemSpace1;
    this.itemSpace2 = itemSpace2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabTwoLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout attributes are not resolved until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabTwoLawyerMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and the manual addView below does the attaching, so the
    // parent only supplies LayoutParams. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.lawyer_tab_two_lawyer_major_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabTwoLawyerMajorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order itemName, itemSpace1, itemSpace2. The first one to return null ends
    // the block, with id set to that view's id.
    missingId: {
      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById does not match the root. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout itemParent = (LinearLayout) rootView;

      id = R.id.itemSpace1;
      View itemSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace1 == null) {
        break missingId;
      }

      id = R.id.itemSpace2;
      View itemSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace2 == null) {
        break missingId;
      }

      // Only reached when the name view and both spacers were found.
      return new LawyerTabTwoLawyerMajorItemBinding((LinearLayout) rootView, itemName, itemParent,
          itemSpace1, itemSpace2);
    }
    // getResourceName gives the full package:id/entry form of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
