/*
 * Maps the activity_forget layout to thirteen typed view fields: the action bar and back image, a
 * button, the phone, code, password and repassword EditTexts each with its own LinearLayout
 * parent, a CardView logoParent and a sendcode TextView. inflate builds the tree and passes its
 * root to bind. bind resolves every view by ID in a fixed order and returns a binding only when
 * all are present; the first absent one ends the lookup with an exception. getRoot returns the
 * root as a ConstraintLayout.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  /**
   * Each input and its parent LinearLayout are separate fields, so callers can reach the container
   * and the EditText independently.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeParent;

  @NonNull
  public final CardView logoParent;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordParent;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneParent;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final LinearLayout repasswordParent;

  @NonNull
  public final TextView sendcode;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks them up in.
   */
  private ActivityForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull EditText code, @NonNull LinearLayout codeParent, @NonNull CardView logoParent,
      @NonNull EditText password, @NonNull LinearLayout passwordParent, @NonNull EditText phone,
      @NonNull LinearLayout phoneParent, @NonNull EditText repassword,
      @NonNull LinearLayout repasswordParent, @NonNull TextView sendcode) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.code = code;
    this.codeParent = codeParent;
    this.logoParent = logoParent;
    this.password = password;
    this.passwordParent = passwordParent;
    this.phone = phone;
    this.phoneParent = phoneParent;
    this.repassword = repassword;
    this.repasswordParent = repasswordParent;
    this.sendcode = sendcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // returning the root itself; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The reported ID is the earliest absent one in this sequence; if both phoneParent and
    // sendcode are missing, id is R.id.phoneParent when the break runs and sendcode is never
    // searched.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      // The result is cast to the variable's type on assignment, so a view with this ID but
      // another class throws ClassCastException instead of breaking out.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeParent;
      LinearLayout codeParent = ViewBindings.findChildViewById(rootView, id);
      if (codeParent == null) {
        break missingId;
      }

      id = R.id.logoParent;
      CardView logoParent = ViewBindings.findChildViewById(rootView, id);
      if (logoParent == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordParent;
      LinearLayout passwordParent = ViewBindings.findChildViewById(rootView, id);
      if (passwordParent == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneParent;
      LinearLayout phoneParent = ViewBindings.findChildViewById(rootView, id);
      if (phoneParent == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = ViewBindings.findChildViewById(rootView, id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.repasswordParent;
      LinearLayout repasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (repasswordParent == null) {
        break missingId;
      }

      id = R.id.sendcode;
      TextView sendcode = ViewBindings.findChildViewById(rootView, id);
      if (sendcode == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (four EditTexts, four LinearLayout
      // parents besides actionBar), so swapping two of the same type still compiles but binds the
      // wrong views.
      return new ActivityForgetBinding((ConstraintLayout) rootView, actionBar, backImage, button,
          code, codeParent, logoParent, password, passwordParent, phone, phoneParent, repassword,
          repasswordParent, sendcode);
    }
    // The numeric ID becomes its resource name, so the message names the view that stopped the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
