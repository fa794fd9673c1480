/*
 * Binds a single-field edit layout with a ConstraintLayout root: an action bar, a back image, a
 * Button, and an EditText named nickname inside a LinearLayout named nicknameParent. inflate
 * builds the view tree and hands it to bind, optionally attaching it to a parent first. bind looks
 * up the five views in field order and builds the instance only when all are present, otherwise it
 * throws naming the first missing id.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserTabFiveEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  /**
   * Editable here, whereas the profile edit binding holds nickname as a plain TextView.
   */
  @NonNull
  public final EditText nickname;

  @NonNull
  public final LinearLayout nicknameParent;

  private ActivityUserTabFiveEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull EditText nickname, @NonNull LinearLayout nicknameParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.button = button;
    this.nickname = nickname;
    this.nicknameParent = nicknameParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabFiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabFiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so it happens only on request; with a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_tab_five_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabFiveEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below with id still naming the view that
    // was not found.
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

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameParent;
      LinearLayout nicknameParent = ViewBindings.findChildViewById(rootView, id);
      if (nicknameParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new ActivityUserTabFiveEditNicknameBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, nickname, nicknameParent);
    }
    // getResourceName gives a readable package:type/name for the missing id, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
