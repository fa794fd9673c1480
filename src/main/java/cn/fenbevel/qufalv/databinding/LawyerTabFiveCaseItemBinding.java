/*
 * Holds direct references to the views of the lawyer_tab_five_case_item layout: a LinearLayout
 * root with five TextViews and one plain View. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id in a fixed order and throws on the first one
 * missing. A holder can keep the binding and reach every view through its final fields without any
 * further lookups.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

/**
 * 律师案例
 */
public final class LawyerTabFiveCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCate;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDel;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemResult;

  @NonNull
  public final View itemSpace;

  private LawyerTabFiveCaseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCate,
      @NonNull TextView itemContent, @NonNull TextView itemDel, @NonNull TextView itemEdit,
      @NonNull TextView itemResult, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemCate = itemCate;
    this.itemContent = itemContent;
    this.itemDel = itemDel;
    this.itemEdit = itemEdit;
    this.itemResult = itemResult;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false so that the call returns
    // the layout's own root, which bind needs. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lawyer_tab_five_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveCaseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // On the first null lookup, id still holds that view's id and the later ids go unchecked, so
    // the error names exactly one missing view.
    missingId: {
      id = R.id.itemCate;
      TextView itemCate = ViewBindings.findChildViewById(rootView, id);
      if (itemCate == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemDel;
      TextView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.itemEdit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.itemResult;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LawyerTabFiveCaseItemBinding((LinearLayout) rootView, itemCate, itemContent,
          itemDel, itemEdit, itemResult, itemSpace);
    }
    // getResourceName gives the full name, of the form package:id/itemDel, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
