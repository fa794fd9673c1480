/*
 * Binds the activity_lawyer_tab_five_edit layout to eight typed, final fields. Here nickname is a
 * TextView, while avatar and backImage are ImageViews. The inflate overloads inflate the layout,
 * attach it only on request, and delegate to bind. bind resolves every view under the root before
 * the constructor runs, so a caller never holds a half-filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityLawyerTabFiveEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout avatarParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameParent;

  @NonNull
  public final LinearLayout view1;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private ActivityLawyerTabFiveEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView avatar,
      @NonNull LinearLayout avatarParent, @NonNull ImageView backImage, @NonNull Button button,
      @NonNull TextView nickname, @NonNull LinearLayout nicknameParent,
      @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.backImage = backImage;
    this.button = button;
    this.nickname = nickname;
    this.nicknameParent = nicknameParent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received; all the bound views sit inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerTabFiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it has no parent and so never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching. The addView call below does that
    // instead, which means a null parent combined with attachToParent set to true would throw.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerTabFiveEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, starting with actionBar. When several views are absent, the
    // exception names the earliest one. For example, a layout that lacks both avatar and nickname
    // fails on avatar, because id was last set to R.id.avatar.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarParent;
      LinearLayout avatarParent = ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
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
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameParent;
      LinearLayout nicknameParent = ViewBindings.findChildViewById(rootView, id);
      if (nicknameParent == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityLawyerTabFiveEditBinding((ConstraintLayout) rootView, actionBar, avatar,
          avatarParent, backImage, button, nickname, nicknameParent, view1);
    }
    // Turns the remembered id into its resource name for the message; the caught view itself is
    // always null at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
