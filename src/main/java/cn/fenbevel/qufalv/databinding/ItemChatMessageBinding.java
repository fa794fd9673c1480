/*
 * Holds typed references to the views of the item_chat_message layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. bind resolves
 * every required child id in a fixed order and builds an instance only after all of them are
 * found, so an instance never holds a null view. The first id that cannot be found ends the lookup
 * with a NullPointerException that names that id's resource.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout. getRoot hands it back so the
   * caller can place it in a view hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor from one of bind's lookups, one
   * field per required id in item_chat_message. None of them is ever null or reassigned
   * afterwards.
   */
  @NonNull
  public final CardView avatarCardView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardOriginalPriceTextView;

  @NonNull
  public final LinearLayout cardPackageLayout;

  @NonNull
  public final TextView cardPriceTextView;

  @NonNull
  public final LinearLayout cardShopLayout;

  @NonNull
  public final TextView cardShopTag;

  @NonNull
  public final TextView cardTitleTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final FrameLayout messageImageParent;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageReadStatus;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final LinearLayout voiceBubble;

  @NonNull
  public final LinearLayout voiceContainer;

  @NonNull
  public final TextView voiceDurationLeft;

  @NonNull
  public final TextView voiceDurationRight;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout voiceRightLayout;

  /**
   * Declared as a plain View, so bind accepts any view class under this id. Each other field is
   * assigned from a generic lookup, and a view of the wrong class under its id fails there with a
   * ClassCastException.
   */
  @NonNull
  public final View voiceUnreadDot;

  private ItemChatMessageBinding(@NonNull LinearLayout rootView, @NonNull CardView avatarCardView,
      @NonNull ImageView avatarImageView, @NonNull ImageView cardImageView,
      @NonNull LinearLayout cardLayout, @NonNull TextView cardOriginalPriceTextView,
      @NonNull LinearLayout cardPackageLayout, @NonNull TextView cardPriceTextView,
      @NonNull LinearLayout cardShopLayout, @NonNull TextView cardShopTag,
      @NonNull TextView cardTitleTextView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTextView, @NonNull FrameLayout messageImageParent,
      @NonNull ImageView messageImageView, @NonNull RelativeLayout messageLayout,
      @NonNull TextView messageReadStatus, @NonNull TextView timeTextView,
      @NonNull TextView videoDurationText, @NonNull ImageView videoPlayIcon,
      @NonNull LinearLayout voiceBubble, @NonNull LinearLayout voiceContainer,
      @NonNull TextView voiceDurationLeft, @NonNull TextView voiceDurationRight,
      @NonNull ImageView voiceIcon, @NonNull LinearLayout voiceRightLayout,
      @NonNull View voiceUnreadDot) {
    this.rootView = rootView;
    this.avatarCardView = avatarCardView;
    this.avatarImageView = avatarImageView;
    this.cardImageView = cardImageView;
    this.cardLayout = cardLayout;
    this.cardOriginalPriceTextView = cardOriginalPriceTextView;
    this.cardPackageLayout = cardPackageLayout;
    this.cardPriceTextView = cardPriceTextView;
    this.cardShopLayout = cardShopLayout;
    this.cardShopTag = cardShopTag;
    this.cardTitleTextView = cardTitleTextView;
    this.contentLayout = contentLayout;
    this.contentTextView = contentTextView;
    this.messageImageParent = messageImageParent;
    this.messageImageView = messageImageView;
    this.messageLayout = messageLayout;
    this.messageReadStatus = messageReadStatus;
    this.timeTextView = timeTextView;
    this.videoDurationText = videoDurationText;
    this.videoPlayIcon = videoPlayIcon;
    this.voiceBubble = voiceBubble;
    this.voiceContainer = voiceContainer;
    this.voiceDurationLeft = voiceDurationLeft;
    this.voiceDurationRight = voiceDurationRight;
    this.voiceIcon = voiceIcon;
    this.voiceRightLayout = voiceRightLayout;
    this.voiceUnreadDot = voiceUnreadDot;
  }

  /**
   * Narrows the return type of the ViewBinding contract, so callers get the LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout_ attributes from the XML into layout params, and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing the parent still lets it build the root's layout params from the XML,
    // and any attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown while
    // the root is already added to the parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all 26 required children are found under rootView. Otherwise it
   * throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so at any break it holds exactly the id that failed. For
    // example, if only voiceIcon is absent, the 23 lookups before it succeed, id is R.id.voiceIcon
    // when the break fires, and the message names voiceIcon. With several views missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.avatarCardView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. If rootView is not a
      // ViewGroup, every lookup fails, so the first id, avatarCardView, is the one reported.
      CardView avatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardOriginalPriceTextView;
      TextView cardOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.cardPackageLayout;
      LinearLayout cardPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPackageLayout == null) {
        break missingId;
      }

      id = R.id.cardPriceTextView;
      TextView cardPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardPriceTextView == null) {
        break missingId;
      }

      id = R.id.cardShopLayout;
      LinearLayout cardShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardShopLayout == null) {
        break missingId;
      }

      id = R.id.cardShopTag;
      TextView cardShopTag = ViewBindings.findChildViewById(rootView, id);
      if (cardShopTag == null) {
        break missingId;
      }

      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.messageImageParent;
      FrameLayout messageImageParent = ViewBindings.findChildViewById(rootView, id);
      if (messageImageParent == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageReadStatus;
      TextView messageReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageReadStatus == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.videoDurationText;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.videoPlayIcon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.voiceBubble;
      LinearLayout voiceBubble = ViewBindings.findChildViewById(rootView, id);
      if (voiceBubble == null) {
        break missingId;
      }

      id = R.id.voiceContainer;
      LinearLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voiceDurationLeft;
      TextView voiceDurationLeft = ViewBindings.findChildViewById(rootView, id);
      if (voiceDurationLeft == null) {
        break missingId;
      }

      id = R.id.voiceDurationRight;
      TextView voiceDurationRight = ViewBindings.findChildViewById(rootView, id);
      if (voiceDurationRight == null) {
        break missingId;
      }

      id = R.id.voiceIcon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voiceRightLayout;
      LinearLayout voiceRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRightLayout == null) {
        break missingId;
      }

      id = R.id.voiceUnreadDot;
      View voiceUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (voiceUnreadDot == null) {
        break missingId;
      }

      // This cast is reached only after every lookup succeeds. A ViewGroup root that holds all the
      // ids but is not a LinearLayout therefore fails here with a ClassCastException rather than
      // with the missing-view message.
      return new ItemChatMessageBinding((LinearLayout) rootView, avatarCardView, avatarImageView,
          cardImageView, cardLayout, cardOriginalPriceTextView, cardPackageLayout,
          cardPriceTextView, cardShopLayout, cardShopTag, cardTitleTextView, contentLayout,
          contentTextView, messageImageParent, messageImageView, messageLayout, messageReadStatus,
          timeTextView, videoDurationText, videoPlayIcon, voiceBubble, voiceContainer,
          voiceDurationLeft, voiceDurationRight, voiceIcon, voiceRightLayout, voiceUnreadDot);
    }
    // Reached only through a break, never after the return above. getResourceName turns the
    // numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
