/*
 * Gives typed access to the share_good_layout views: a TextView, an ImageView, a RecyclerView and
 * a Button under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up
 * all four children by id and either returns an instance holding them or throws a
 * NullPointerException naming the first missing id.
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

public final class ShareGoodLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller attaches this view and treats the other fields as parts of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final Button sendButton;

  private ShareGoodLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull ImageView closeView, @NonNull RecyclerView listview,
      @NonNull Button sendButton) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.closeView = closeView;
    this.listview = listview;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no LayoutParams from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ShareGoodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGoodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the inflated root, which is what bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.share_good_layout, parent, false);
    // Only safe with a non-null parent; with null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every one of the four ids to exist below rootView, and the root itself to be a
   * LinearLayout.
   */
  @NonNull
  public static ShareGoodLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new ShareGoodLayoutBinding((LinearLayout) rootView, cancelView, closeView, listview,
          sendButton);
    }
    // id holds the first id that failed: with cancelView and closeView present but listview
    // absent, sendButton is never looked up and the message names listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
