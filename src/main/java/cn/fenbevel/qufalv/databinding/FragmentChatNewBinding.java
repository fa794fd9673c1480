/*
 * Gives typed access to the fragment_chat_new layout: a RelativeLayout root and thirty required
 * child views, among them a RecyclerView, a SmartRefreshLayout, an EditText, a GridView, a
 * GridLayout and groups of LinearLayouts, ImageViews and TextViews. Both inflate overloads route
 * through bind, which resolves every child by id in alphabetical field order, stops at the first
 * one not found and throws a NullPointerException naming it. Only when all thirty are present does
 * bind call the private constructor. A new required child needs a field, a constructor parameter
 * in the matching position and a lookup step.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenbevel.qufalv.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentChatNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout with any other
   * root type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout btnImage;

  @NonNull
  public final LinearLayout btnShareGood;

  @NonNull
  public final LinearLayout btnShareStore;

  @NonNull
  public final LinearLayout btnVideo;

  @NonNull
  public final ImageView emojiButton;

  /**
   * A GridView, unlike the GridLayout below, shows its items from an adapter; this binding only
   * holds the reference and sets no adapter.
   */
  @NonNull
  public final GridView emojiGridView;

  @NonNull
  public final LinearLayout emojiLayout;

  /**
   * Bound as android.widget.GridLayout, the framework class and not the androidx one, so the
   * layout must use the same class or the lookup's cast fails.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library, so bind depends on that
   * class being present and on the layout using it for this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendButton;

  /**
   * The topOrder fields are plain view references for the caller to fill; this class writes
   * nothing into them.
   */
  @NonNull
  public final ImageView topOrderAvatar;

  @NonNull
  public final LinearLayout topOrderLayout;

  @NonNull
  public final TextView topOrderPrice;

  @NonNull
  public final TextView topOrderStatus;

  @NonNull
  public final TextView topOrderTelBtn;

  @NonNull
  public final TextView topOrderTime;

  @NonNull
  public final TextView topOrderTitle;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView voiceRecordingIcon;

  @NonNull
  public final TextView voiceRecordingTip;

  @NonNull
  public final LinearLayout voiceRecordingView;

  /**
   * Takes the root plus thirty children by position, and parameters of the same type sit side by
   * side, such as the seven LinearLayouts from bottomLayout to btnVideo, so two swapped arguments
   * would still compile. Only bind calls it.
   */
  private FragmentChatNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnFile, @NonNull LinearLayout btnImage,
      @NonNull LinearLayout btnShareGood, @NonNull LinearLayout btnShareStore,
      @NonNull LinearLayout btnVideo, @NonNull ImageView emojiButton,
      @NonNull GridView emojiGridView, @NonNull LinearLayout emojiLayout,
      @NonNull GridLayout gridLayout, @NonNull EditText inputEditText,
      @NonNull LinearLayout inputLayout, @NonNull ImageView moreButton,
      @NonNull LinearLayout moreLayout, @NonNull TextView recordButton,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sendButton, @NonNull ImageView topOrderAvatar,
      @NonNull LinearLayout topOrderLayout, @NonNull TextView topOrderPrice,
      @NonNull TextView topOrderStatus, @NonNull TextView topOrderTelBtn,
      @NonNull TextView topOrderTime, @NonNull TextView topOrderTitle, @NonNull ImageView voiceButton,
      @NonNull ImageView voiceRecordingIcon, @NonNull TextView voiceRecordingTip,
      @NonNull LinearLayout voiceRecordingView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCamera = btnCamera;
    this.btnFile = btnFile;
    this.btnImage = btnImage;
    this.btnShareGood = btnShareGood;
    this.btnShareStore = btnShareStore;
    this.btnVideo = btnVideo;
    this.emojiButton = emojiButton;
    this.emojiGridView = emojiGridView;
    this.emojiLayout = emojiLayout;
    this.gridLayout = gridLayout;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.moreButton = moreButton;
    this.moreLayout = moreLayout;
    this.recordButton = recordButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
    this.topOrderAvatar = topOrderAvatar;
    this.topOrderLayout = topOrderLayout;
    this.topOrderPrice = topOrderPrice;
    this.topOrderStatus = topOrderStatus;
    this.topOrderTelBtn = topOrderTelBtn;
    this.topOrderTime = topOrderTime;
    this.topOrderTitle = topOrderTitle;
    this.voiceButton = voiceButton;
    this.voiceRecordingIcon = voiceRecordingIcon;
    this.voiceRecordingTip = voiceRecordingTip;
    this.voiceRecordingView = voiceRecordingView;
  }

  /**
   * The return type is narrowed from the View that ViewBinding declares to RelativeLayout, so
   * callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can generate layout params for the root; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.fragment_chat_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and the parent must then be non-null, or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by a fragment's own inflater, as long as its
   * subtree carries all thirty ids with matching view types.
   */
  @NonNull
  public static FragmentChatNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, with id
    // still holding the id that failed.
    missingId: {
      // Each lookup asks rootView's children for the id and takes the first match in child order,
      // so a duplicate id in the layout binds whichever copy comes first.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFile;
      LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnImage;
      LinearLayout btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnShareGood;
      LinearLayout btnShareGood = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGood == null) {
        break missingId;
      }

      id = R.id.btnShareStore;
      LinearLayout btnShareStore = ViewBindings.findChildViewById(rootView, id);
      if (btnShareStore == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      LinearLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojiGridView;
      GridView emojiGridView = ViewBindings.findChildViewById(rootView, id);
      if (emojiGridView == null) {
        break missingId;
      }

      id = R.id.emojiLayout;
      LinearLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      // The generic lookup casts to the declared type; if the view with this id were a plain
      // TextView, this assignment would throw ClassCastException instead of the
      // NullPointerException below.
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.recordButton;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // The same id name also appears in fragment_chat_list_new; the search is limited to this
      // rootView, so the two layouts do not collide.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked after recyclerView, so when both are absent the error names recyclerView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topOrderAvatar;
      ImageView topOrderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topOrderAvatar == null) {
        break missingId;
      }

      id = R.id.topOrderLayout;
      LinearLayout topOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (topOrderLayout == null) {
        break missingId;
      }

      id = R.id.topOrderPrice;
      TextView topOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (topOrderPrice == null) {
        break missingId;
      }

      id = R.id.topOrderStatus;
      TextView topOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (topOrderStatus == null) {
        break missingId;
      }

      id = R.id.topOrderTelBtn;
      TextView topOrderTelBtn = ViewBindings.findChildViewById(rootView, id);
      if (topOrderTelBtn == null) {
        break missingId;
      }

      id = R.id.topOrderTime;
      TextView topOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (topOrderTime == null) {
        break missingId;
      }

      id = R.id.topOrderTitle;
      TextView topOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (topOrderTitle == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.voiceRecordingIcon;
      ImageView voiceRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingIcon == null) {
        break missingId;
      }

      id = R.id.voiceRecordingTip;
      TextView voiceRecordingTip = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingTip == null) {
        break missingId;
      }

      // Final lookup: getting past it means all thirty children were found.
      id = R.id.voiceRecordingView;
      LinearLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above.
      return new FragmentChatNewBinding((RelativeLayout) rootView, bottomLayout, btnCamera, btnFile,
          btnImage, btnShareGood, btnShareStore, btnVideo, emojiButton, emojiGridView, emojiLayout,
          gridLayout, inputEditText, inputLayout, moreButton, moreLayout, recordButton, recyclerView,
          refreshLayout, sendButton, topOrderAvatar, topOrderLayout, topOrderPrice, topOrderStatus,
          topOrderTelBtn, topOrderTime, topOrderTitle, voiceButton, voiceRecordingIcon,
          voiceRecordingTip, voiceRecordingView);
    }
    // Reached only through a break; getResourceName gives the package:type/name string for the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException and not as a dedicated exception type, so
    // callers that want to catch it must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
