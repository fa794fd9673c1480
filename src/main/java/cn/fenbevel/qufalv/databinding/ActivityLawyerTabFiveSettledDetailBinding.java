/*
 * Holds the thirteen child views of the activity_lawyer_tab_five_settled_detail layout as final
 * fields, among them a Banner from the com.youth.banner library, a Button and three WebViews.
 * inflate creates the layout and delegates to bind. bind checks each id in turn before the private
 * constructor runs, so a returned instance never holds a null view. getRoot gives back the
 * ConstraintLayout that bind was called with.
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

public final class ActivityLawyerTabFiveSettledDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView backImage;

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
  public final TextView price;

  @NonNull
  public final TextView priceTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView1;

  @NonNull
  public final WebView webView2;

  @NonNull
  public final WebView webView3;

  /**
   * Stores the root and the thirteen views exactly as bind found them; there is no other path that
   * builds an instance.
   */
  private ActivityLawyerTabFiveSettledDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView backImage, @NonNull Banner banner,
      @NonNull TextView bannerText, @NonNull LinearLayout bottom, @NonNull Button button,
      @NonNull TextView expireTime, @NonNull TextView price, @NonNull TextView priceTop,
      @NonNull TextView title, @NonNull WebView webView1, @NonNull WebView webView2,
      @NonNull WebView webView3) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backImage = backImage;
    this.banner = banner;
    this.bannerText = bannerText;
    this.bottom = bottom;
    this.button = button;
    this.expireTime = expireTime;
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

  /**
   * Equivalent to inflate(inflater, null, false), so the returned root is neither attached nor
   * given parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerTabFiveSettledDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. attachToRoot stays false, so bind receives the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_lawyer_tab_five_settled_detail, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent id instead of collecting all of them, so a layout missing
   * several views reports only one per attempt.
   */
  @NonNull
  public static ActivityLawyerTabFiveSettledDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these blocks fixes which id is reported. If bannerText and price are both
      // missing, the message names bannerText, because it is checked fourth and price eighth.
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
      // findChildViewById's result is cast to the declared type on assignment, so a view of
      // another class under R.id.banner ends bind with a ClassCastException rather than a null.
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
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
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

      // Only reachable once all thirteen views are non-null; the root cast requires rootView to be
      // a ConstraintLayout.
      return new ActivityLawyerTabFiveSettledDetailBinding((ConstraintLayout) rootView, actionBar,
          backImage, banner, bannerText, bottom, button, expireTime, price, priceTop, title,
          webView1, webView2, webView3);
    }
    // Reached only through a break; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
