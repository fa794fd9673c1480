/*
 * Gives typed access to the views of the activity_user_publish layout, so callers need not look up
 * ids themselves. Either inflate overload builds the view tree and passes it to bind, or a caller
 * passes an existing tree straight to bind. bind finds all thirteen child views by id and only
 * then calls the private constructor, so every public field on a returned instance is set once and
 * is non-null. The root stays private and is reached through getRoot, and it contains every view
 * the fields point to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ActivityUserPublishBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only access; its type is ConstraintLayout because bind casts the
   * supplied root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView addr;

  @NonNull
  public final LinearLayout addrParent;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView videoCheck;

  @NonNull
  public final View videoCheckSpace;

  /**
   * Private, so bind is the only way to get an instance; it just stores the views it receives, in
   * the order bind found them.
   */
  private ActivityUserPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView addr, @NonNull LinearLayout addrParent,
      @NonNull ImageView backImage, @NonNull Button button, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull EditText content, @NonNull ImageView imageCheck,
      @NonNull RecyclerView imageRecyclerView, @NonNull EditText title,
      @NonNull ImageView videoCheck, @NonNull View videoCheckSpace) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addr = addr;
    this.addrParent = addrParent;
    this.backImage = backImage;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.content = content;
    this.imageCheck = imageCheck;
    this.imageRecyclerView = imageRecyclerView;
    this.title = title;
    this.videoCheck = videoCheck;
    this.videoCheckSpace = videoCheckSpace;
  }

  /**
   * Returns the same root object that was passed to bind, so adding it to a hierarchy shows every
   * view the fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's XML layout parameters are not resolved
   * against any container and the returned root has no parent.
   */
  @NonNull
  public static ActivityUserPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false lets it build layout parameters
    // suited to that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_user_publish, parent, false);
    // Attaching is done here, not by the inflater. If attachToParent is true and parent is null,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id with ViewBindings.findChildViewById, in field order.
   * Before each lookup, id is set to the id being searched, so a failed lookup leaves the block
   * with that id still held. For example, if actionBar and addr are found but addrParent is not,
   * id is R.id.addrParent and the message names that resource.
   */
  @NonNull
  public static ActivityUserPublishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.addrParent;
      LinearLayout addrParent = ViewBindings.findChildViewById(rootView, id);
      if (addrParent == null) {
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

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCheck;
      ImageView videoCheck = ViewBindings.findChildViewById(rootView, id);
      if (videoCheck == null) {
        break missingId;
      }

      id = R.id.videoCheckSpace;
      View videoCheckSpace = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckSpace == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. A rootView that is not a ConstraintLayout
      // gets past the lookups but fails this cast with a ClassCastException.
      return new ActivityUserPublishBinding((ConstraintLayout) rootView, actionBar, addr,
          addrParent, backImage, button, cate, cateParent, content, imageCheck, imageRecyclerView,
          title, videoCheck, videoCheckSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
