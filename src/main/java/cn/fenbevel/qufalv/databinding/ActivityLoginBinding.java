/*
 * Binds the login layout's views. inflate loads the layout and hands its root to bind, which looks
 * up the seven required children by ID in a fixed order and builds the binding only when all of
 * them are found. The first missing ID stops the search and is reported by its resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these views fails as soon as
 * the screen is inflated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * Views of R.layout.activity_login: the mobile and password inputs, the remember toggle, the login
 * button and the register and forget links. Each field is set once in the constructor and never
 * changes.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView forget;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView rememberCheckbox;

  @NonNull
  public final LinearLayout rememberParent;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView forget, @NonNull EditText password, @NonNull EditText phone,
      @NonNull TextView register, @NonNull ImageView rememberCheckbox,
      @NonNull LinearLayout rememberParent) {
    this.rootView = rootView;
    this.button = button;
    this.forget = forget;
    this.password = password;
    this.phone = phone;
    this.register = register;
    this.rememberCheckbox = rememberCheckbox;
    this.rememberParent = rememberParent;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root; the parent only gives the root
    // its layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing. The labeled block lets every failed check leave through a single break.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views below the root and returns null when none has this
      // ID.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // rememberCheckbox is typed as an ImageView, so a layout that declares another view type
      // under this ID makes this assignment throw ClassCastException.
      id = R.id.rememberCheckbox;
      ImageView rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      id = R.id.rememberParent;
      LinearLayout rememberParent = ViewBindings.findChildViewById(rootView, id);
      if (rememberParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, button, forget, password,
          phone, register, rememberCheckbox, rememberParent);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // cn.fenbevel.qufalv:id/phone, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
