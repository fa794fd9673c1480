/*
 * Binds a layout with a LinearLayout root to a download text, an image and a name text, and
 * exposes the root a second time as itemParent. The inflate methods build the tree from the layout
 * resource and pass its root to bind. Bind finds the three children by id before calling the
 * private constructor.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class LawyerTabOneDetailFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDownload;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  /**
   * Always the same object as rootView; bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemParent;

  private LawyerTabOneDetailFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDownload, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemDownload = itemDownload;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabOneDetailFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabOneDetailFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout's root. The parent, if any,
    // only shapes the layout params before the manual addView below.
    View root = inflater.inflate(R.layout.lawyer_tab_one_detail_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabOneDetailFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only three ids are searched. For example, with itemImage missing, id stays R.id.itemImage
    // and the exception names it.
    missingId: {
      id = R.id.itemDownload;
      TextView itemDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemDownload == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemParent needs no lookup and can never be reported missing, but the cast throws a
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout itemParent = (LinearLayout) rootView;

      return new LawyerTabOneDetailFileItemBinding((LinearLayout) rootView, itemDownload, itemImage,
          itemName, itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
