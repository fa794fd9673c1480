/*
 * Wraps a share panel whose LinearLayout root holds eight option rows, each a LinearLayout found
 * by id, and exposes the root as shareParent. inflate builds the tree and hands it to bind. bind
 * checks the eight rows in alphabetical field order and casts the root. It then either constructs
 * the binding with all nine views or throws a NullPointerException naming the first row not found.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareAlipay;

  @NonNull
  public final LinearLayout shareCopy;

  @NonNull
  public final LinearLayout shareDingding;

  /**
   * The root view itself, taken by cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout shareParent;

  @NonNull
  public final LinearLayout shareQQ;

  @NonNull
  public final LinearLayout shareReport;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechat2;

  @NonNull
  public final LinearLayout shareWeibo;

  /**
   * Private, so only bind creates instances, and only after all eight rows are found.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareAlipay,
      @NonNull LinearLayout shareCopy, @NonNull LinearLayout shareDingding,
      @NonNull LinearLayout shareParent, @NonNull LinearLayout shareQQ,
      @NonNull LinearLayout shareReport, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWechat2, @NonNull LinearLayout shareWeibo) {
    this.rootView = rootView;
    this.shareAlipay = shareAlipay;
    this.shareCopy = shareCopy;
    this.shareDingding = shareDingding;
    this.shareParent = shareParent;
    this.shareQQ = shareQQ;
    this.shareReport = shareReport;
    this.shareWechat = shareWechat;
    this.shareWechat2 = shareWechat2;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the panel with no parent, so its root has no LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so only the following if can add the root. Passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing row makes bind throw even when the root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id before searching. The first null result breaks out with id still
    // naming that row, so later rows are never searched.
    missingId: {
      id = R.id.shareAlipay;
      LinearLayout shareAlipay = ViewBindings.findChildViewById(rootView, id);
      if (shareAlipay == null) {
        break missingId;
      }

      id = R.id.shareCopy;
      LinearLayout shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.shareDingding;
      LinearLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      // The root carries this id and findChildViewById does not match the root, so it is cast
      // instead. id keeps R.id.shareDingding, and a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout shareParent = (LinearLayout) rootView;

      id = R.id.shareQQ;
      LinearLayout shareQQ = ViewBindings.findChildViewById(rootView, id);
      if (shareQQ == null) {
        break missingId;
      }

      id = R.id.shareReport;
      // Rows are searched the same way regardless of type, since all eight are declared as
      // LinearLayout. A matching id on a view of another type would fail the assignment with
      // ClassCastException.
      LinearLayout shareReport = ViewBindings.findChildViewById(rootView, id);
      if (shareReport == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.shareWechat2;
      LinearLayout shareWechat2 = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat2 == null) {
        break missingId;
      }

      id = R.id.shareWeibo;
      LinearLayout shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so no argument is null.
      return new ShareDialogBinding((LinearLayout) rootView, shareAlipay, shareCopy, shareDingding,
          shareParent, shareQQ, shareReport, shareWechat, shareWechat2, shareWeibo);
    }
    // Turns the failing id into its package:id/entry name. For example, a missing shareReport row
    // yields a message ending in id/shareReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
