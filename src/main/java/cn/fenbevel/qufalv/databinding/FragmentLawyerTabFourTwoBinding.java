/*
 * Binds the fragment_lawyer_tab_four_two layout: a FrameLayout root and four pairs of a TextView
 * and a LinearLayout, named comment, msg, praise and reply. Callers get an instance from inflate,
 * which inflates the layout and delegates to bind, or by calling bind on an existing root. bind
 * checks the eight ids one after another and stops at the first absent one, so an instance exists
 * only when all eight views were found. The fields are public and final, and the binding holds no
 * state beyond these references.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class FragmentLawyerTabFourTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final LinearLayout commentParent;

  @NonNull
  public final TextView msgNumber;

  @NonNull
  public final LinearLayout msgParent;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final LinearLayout praiseParent;

  @NonNull
  public final TextView replyNumber;

  @NonNull
  public final LinearLayout replyParent;

  private FragmentLawyerTabFourTwoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentNumber, @NonNull LinearLayout commentParent,
      @NonNull TextView msgNumber, @NonNull LinearLayout msgParent, @NonNull TextView praiseNumber,
      @NonNull LinearLayout praiseParent, @NonNull TextView replyNumber,
      @NonNull LinearLayout replyParent) {
    this.rootView = rootView;
    this.commentNumber = commentNumber;
    this.commentParent = commentParent;
    this.msgNumber = msgNumber;
    this.msgParent = msgParent;
    this.praiseNumber = praiseNumber;
    this.praiseParent = praiseParent;
    this.replyNumber = replyNumber;
    this.replyParent = replyParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLawyerTabFourTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabFourTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_four_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabFourTwoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs. Each failed lookup breaks out with id still
    // holding the id that failed, and the code after the block turns that id into the error
    // message. For example, if msgParent and replyNumber are both absent, the break happens at
    // msgParent, so only that name is reported.
    missingId: {
      id = R.id.commentNumber;
      TextView commentNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentNumber == null) {
        break missingId;
      }

      id = R.id.commentParent;
      LinearLayout commentParent = ViewBindings.findChildViewById(rootView, id);
      if (commentParent == null) {
        break missingId;
      }

      id = R.id.msgNumber;
      TextView msgNumber = ViewBindings.findChildViewById(rootView, id);
      if (msgNumber == null) {
        break missingId;
      }

      id = R.id.msgParent;
      LinearLayout msgParent = ViewBindings.findChildViewById(rootView, id);
      if (msgParent == null) {
        break missingId;
      }

      id = R.id.praiseNumber;
      TextView praiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (praiseNumber == null) {
        break missingId;
      }

      id = R.id.praiseParent;
      LinearLayout praiseParent = ViewBindings.findChildViewById(rootView, id);
      if (praiseParent == null) {
        break missingId;
      }

      id = R.id.replyNumber;
      TextView replyNumber = ViewBindings.findChildViewById(rootView, id);
      if (replyNumber == null) {
        break missingId;
      }

      id = R.id.replyParent;
      LinearLayout replyParent = ViewBindings.findChildViewById(rootView, id);
      if (replyParent == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the cast assumes the root view is a
      // FrameLayout.
      return new FragmentLawyerTabFourTwoBinding((FrameLayout) rootView, commentNumber,
          commentParent, msgNumber, msgParent, praiseNumber, praiseParent, replyNumber,
          replyParent);
    }
    // getResourceName turns the int into a readable name, e.g. "cn.fenbevel.qufalv:id/msgNumber",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
