/*
 * Wraps the activity_lawyer_tab_five_edit_nickname layout: an action bar, a back image, a button,
 * an editable nickname field and its parent row. inflate builds the tree and hands it to bind,
 * which finds all five views by id. bind returns the binding only when none are absent, and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class ActivityLawyerTabFiveEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final LinearLayout nicknameParent;

  /**
   * Reachable only from bind, so no field here can be null.
   */
  private ActivityLawyerTabFiveEditNicknameBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLawyerTabFiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root itself only when asked, so attachToParent
    // set to true needs a real parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveEditNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the layout holds actionBar, backImage and button but no nickname, the fourth
    // check breaks with id equal to R.id.nickname. nicknameParent is then never looked up.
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

      // All five views were found; the cast requires a ConstraintLayout root.
      return new ActivityLawyerTabFiveEditNicknameBinding((ConstraintLayout) rootView, actionBar,
          backImage, button, nickname, nicknameParent);
    }
    // Resolves the failing id's resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
