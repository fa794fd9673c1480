/*
 * Wraps the activity_lawyer_tab_five_bind layout in an object with one final field per required
 * view: a back image, two EditText fields named code and mobile, a sendcode TextView, a button and
 * two LinearLayout containers. inflate reads the layout and calls bind. bind looks up the seven
 * views and either builds the instance or throws, naming the first ID it could not find.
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
 * A built instance always holds all seven views, because the constructor is private and bind never
 * passes it a null.
 */
@SuppressWarnings("PMD")
public final class ActivityLawyerTabFiveBindBinding implements ViewBinding {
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

  /**
   * sendcode is a TextView, not a Button; any click handling on it is set up by the caller.
   */
  @NonNull
  public final TextView sendcode;

  @NonNull
  public final LinearLayout view1;

  private ActivityLawyerTabFiveBindBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLawyerTabFiveBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind requires.
    // Attaching happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveBindBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by name.
    int id;
    // A null at any step jumps past the return with id left at the failed lookup. Only the first
    // missing view is reported, in the order actionBar, backImage, button, code, mobile, sendcode,
    // view1.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
      // though every child was found.
      return new ActivityLawyerTabFiveBindBinding((ConstraintLayout) rootView, actionBar, backImage,
          button, code, mobile, sendcode, view1);
    }
    // getResourceName turns the failing integer ID back into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
