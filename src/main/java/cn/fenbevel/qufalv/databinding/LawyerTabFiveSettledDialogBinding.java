/*
 * Wraps a dialog layout with agreement text views, a button, an image view, a RecyclerView and the
 * root LinearLayout, and exposes each as a final field. The inflate overloads create the view tree
 * and hand it to bind. bind looks up five children in field order and throws at the first one not
 * found, naming it. It then takes submitParent2 straight from the root, so that field and getRoot
 * return the same object.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabFiveSettledDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreementlabel2;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView checkbox2;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * This is the root view itself, filled by cast in bind rather than by a lookup, so it is the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout submitParent2;

  private LawyerTabFiveSettledDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement2, @NonNull TextView agreementlabel2, @NonNull Button button2,
      @NonNull ImageView checkbox2, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout submitParent2) {
    this.rootView = rootView;
    this.agreement2 = agreement2;
    this.agreementlabel2 = agreementlabel2;
    this.button2 = button2;
    this.checkbox2 = checkbox2;
    this.recyclerView2 = recyclerView2;
    this.submitParent2 = submitParent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveSettledDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveSettledDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_five_settled_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveSettledDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup leaves the block on failure with id naming that view. For example, if button2 is
    // absent, checkbox2 and recyclerView2 are not searched and the message names button2.
    missingId: {
      id = R.id.agreement2;
      TextView agreement2 = ViewBindings.findChildViewById(rootView, id);
      if (agreement2 == null) {
        break missingId;
      }

      id = R.id.agreementlabel2;
      TextView agreementlabel2 = ViewBindings.findChildViewById(rootView, id);
      if (agreementlabel2 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      ImageView checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // No lookup or null check is done here, so this step cannot break out of the block; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout submitParent2 = (LinearLayout) rootView;

      // rootView is cast again for the root field, so submitParent2 and getRoot refer to one
      // object.
      return new LawyerTabFiveSettledDialogBinding((LinearLayout) rootView, agreement2,
          agreementlabel2, button2, checkbox2, recyclerView2, submitParent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
