/*
 * Binds the activity_user_tab_one_detail layout and exposes fourteen of its children as public
 * final fields: two LinearLayouts, an ImageView, a Banner, a Button, six TextViews and three
 * WebViews. inflate creates the tree from that layout, and bind resolves the children by id in a
 * fixed order before calling the private constructor. If a child is absent, the whole bind fails
 * with an exception that names that id, so callers never receive a half-filled binding.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.youth.banner.Banner;

/**
 * Each field is assigned once in the constructor, so it stays tied to the view tree that was bound
 * at creation; binding another tree needs a new instance.
 */
public final class ActivityUserTabOneDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

  /**
   * The Banner type comes from the imported com.youth.banner library, so the view with this id in
   * the layout must be that class or a subclass of it.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTop;

  @NonNull
  public final TextView title;

  /**
   * The three WebViews are separate required fields; each id is looked up on its own, so the
   * layout must keep all three.
   */
  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final WebView webView3;

  /**
   * The parameter order must match the call at the end of bind. Because six parameters share the
   * TextView type, swapping two of them would still compile but would point those fields at the
   * wrong views.
   */
  private ActivityUserTabOneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Banner banner,
      @NonNull TextView bannerText, @NonNull LinearLayout bottom, @NonNull Button button,
      @NonNull TextView expireTime, @NonNull TextView marketPrice, @NonNull TextView price,
      @NonNull TextView priceTop, @NonNull TextView title, @NonNull WebView webView1,
      @NonNull WebView webView2, @NonNull WebView webView3) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.banner = banner;
    this.bannerText = bannerText;
    this.bottom = bottom;
    this.button = button;
    this.expireTime = expireTime;
    this.marketPrice = marketPrice;
    this.price = price;
    this.priceTop = priceTop;
    this.title = title;
    this.webView1 = webView1;
    this.webView2 = webView2;
    this.webView3 = webView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTabOneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabOneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attachment happens only in the branch below; the
    // inflater then returns the layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_user_tab_one_detail, parent, false);
    // This branch needs a non-null parent; attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabOneDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this labeled block to the single error path below, with id
    // left on the view that failed.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.banner;
      // findChildViewById is generic. If the view with this id is not a Banner, the assignment
      // throws ClassCastException instead of the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button;
      // The Button is required like the other views; a layout that drops it cannot be bound, even
      // if the caller never uses the button.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.marketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTop;
      TextView priceTop = ViewBindings.findChildViewById(rootView, id);
      if (priceTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      id = R.id.webView3;
      WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ActivityUserTabOneDetailBinding((ConstraintLayout) rootView, actionBar, backImage,
          banner, bannerText, bottom, button, expireTime, marketPrice, price, priceTop, title,
          webView1, webView2, webView3);
    }
    // Only the first absent id in lookup order is reported. For example, if both webView2 and
    // webView3 are absent, the search stops at webView2, and the message ends with ":id/webView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
