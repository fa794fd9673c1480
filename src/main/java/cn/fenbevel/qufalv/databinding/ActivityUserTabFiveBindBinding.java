/*
 * Binds the activity_user_tab_five_bind layout. It exposes an action bar and back image, two
 * EditTexts named mobile and code, a TextView named sendcode, a Button, and a LinearLayout named
 * view1. Callers start from inflate, which builds the tree, or from bind on an existing view. bind
 * alone calls the private constructor, and only after resolving all seven ids in order. If any of
 * them is missing, it throws a NullPointerException naming that id instead of returning a partial
 * object.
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

public final class ActivityUserTabFiveBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final TextView sendcode;

  @NonNull
  public final LinearLayout view1;

  /**
   * Only bind calls this, passing views it has already found and checked against null.
   */
  private ActivityUserTabFiveBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull EditText code, @NonNull EditText mobile, @NonNull TextView sendcode,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.code = code;
    this.mobile = mobile;
    this.sendcode = sendcode;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the root comes back detached, without a
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation time and is done manually afterwards, so bind
    // receives the layout root. Passing the parent still gives the root matching layout
    // parameters. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_tab_five_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveBindBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, leaving id set to the id that could not be
    // found.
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
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.sendcode;
      TextView sendcode = ViewBindings.findChildViewById(rootView, id);
      if (sendcode == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // children were found.
      return new ActivityUserTabFiveBindBinding((ConstraintLayout) rootView, actionBar, backImage,
          button, code, mobile, sendcode, view1);
    }
    // Example: if actionBar, backImage, button and code are found but mobile is not, the fifth
    // check breaks with id equal to R.id.mobile. The exception then names it in the form
    // package:id/mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
