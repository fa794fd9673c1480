/*
 * Turns the layout into a typed holder: inflate builds the view tree and hands its root to bind,
 * and bind looks up each required child by id, then either returns a holder whose fields point at
 * those views or throws naming the first id it could not find. The holder keeps nothing but these
 * final references, so one instance stays tied to one inflated tree, and inflating again yields a
 * new holder over new views.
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

/**
 * Binds the twelve views of fragment_user_tab_four_two: six notification rows (LinearLayout) and
 * the count shown in each (TextView). The user twin of FragmentLawyerTabFourTwoBinding.
 */
public final class FragmentUserTabFourTwoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed FrameLayout because bind casts the root to that
   * type before building the holder.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is found among the root's descendants, not only its direct children;
   * findChildViewById skips the root itself, so a root carrying one of these ids would not match.
   */
  @NonNull
  public final TextView commentNumber;

  @NonNull
  public final LinearLayout commentParent;

  @NonNull
  public final TextView complaintCommentNumber;

  @NonNull
  public final LinearLayout complaintCommentParent;

  @NonNull
  public final TextView complaintPraiseNumber;

  @NonNull
  public final LinearLayout complaintPraiseParent;

  @NonNull
  public final TextView complaintReplyNumber;

  @NonNull
  public final LinearLayout complaintReplyParent;

  @NonNull
  public final TextView msgNumber;

  @NonNull
  public final LinearLayout msgParent;

  @NonNull
  public final TextView praiseNumber;

  @NonNull
  public final LinearLayout praiseParent;

  /**
   * Private, so a holder only comes out of bind, which has already checked every argument for
   * null; the values are stored unchanged.
   */
  private FragmentUserTabFourTwoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentNumber, @NonNull LinearLayout commentParent,
      @NonNull TextView complaintCommentNumber, @NonNull LinearLayout complaintCommentParent,
      @NonNull TextView complaintPraiseNumber, @NonNull LinearLayout complaintPraiseParent,
      @NonNull TextView complaintReplyNumber, @NonNull LinearLayout complaintReplyParent,
      @NonNull TextView msgNumber, @NonNull LinearLayout msgParent,
      @NonNull TextView praiseNumber, @NonNull LinearLayout praiseParent) {
    this.rootView = rootView;
    this.commentNumber = commentNumber;
    this.commentParent = commentParent;
    this.complaintCommentNumber = complaintCommentNumber;
    this.complaintCommentParent = complaintCommentParent;
    this.complaintPraiseNumber = complaintPraiseNumber;
    this.complaintPraiseParent = complaintPraiseParent;
    this.complaintReplyNumber = complaintReplyNumber;
    this.complaintReplyParent = complaintReplyParent;
    this.msgNumber = msgNumber;
    this.msgParent = msgParent;
    this.praiseNumber = praiseNumber;
    this.praiseParent = praiseParent;
  }

  /**
   * Meets the ViewBinding contract by returning the root that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are dropped and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentUserTabFourTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs, so a layout missing one of the ids throws from
   * here with the view already attached.
   */
  @NonNull
  public static FragmentUserTabFourTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout's own root; the parent only gives the root
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_user_tab_four_two, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is commentNumber, commentParent, then the three complaint pairs, msg and
   * praise; that order decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentUserTabFourTwoBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was absent.
    int id;
    missingId: {
      // A view with this id but of an incompatible type fails at this assignment with a
      // ClassCastException from the generic return, not with the missing-view exception.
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

      id = R.id.complaintCommentNumber;
      TextView complaintCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintCommentNumber == null) {
        break missingId;
      }

      id = R.id.complaintCommentParent;
      LinearLayout complaintCommentParent = ViewBindings.findChildViewById(rootView, id);
      if (complaintCommentParent == null) {
        break missingId;
      }

      id = R.id.complaintPraiseNumber;
      TextView complaintPraiseNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintPraiseNumber == null) {
        break missingId;
      }

      id = R.id.complaintPraiseParent;
      LinearLayout complaintPraiseParent = ViewBindings.findChildViewById(rootView, id);
      if (complaintPraiseParent == null) {
        break missingId;
      }

      id = R.id.complaintReplyNumber;
      TextView complaintReplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintReplyNumber == null) {
        break missingId;
      }

      id = R.id.complaintReplyParent;
      LinearLayout complaintReplyParent = ViewBindings.findChildViewById(rootView, id);
      if (complaintReplyParent == null) {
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

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new FragmentUserTabFourTwoBinding((FrameLayout) rootView, commentNumber,
          commentParent, complaintCommentNumber, complaintCommentParent, complaintPraiseNumber,
          complaintPraiseParent, complaintReplyNumber, complaintReplyParent, msgNumber, msgParent,
          praiseNumber, praiseParent);
    }
    // getResourceName gives the package:type/name form, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block and the failure surfaces where the
    // holder is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
