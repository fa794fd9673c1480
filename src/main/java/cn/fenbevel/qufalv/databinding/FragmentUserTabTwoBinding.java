package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.fenbevel.qufalv.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout "fragment_user_tab_two.xml".
 * <p>
 * Instances of this class should be constructed using the {@link #inflate} family of methods.
 */
public final class FragmentUserTabTwoBinding implements ViewBinding {
  /**
   * This is exactly the view handed to bind, and getRoot exposes it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView search;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor, reached only from bind after every required view has been found.
   */
  private FragmentUserTabTwoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView search, @NonNull View shadowLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.search = search;
    this.shadowLine = shadowLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout of {@link FragmentUserTabTwoBinding} from {@code inflater}
   */
  @NonNull
  public static FragmentUserTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes cannot be resolved against a
    // container yet.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout of {@link FragmentUserTabTwoBinding} from {@code inflater}, and
   * optionally attach it to {@code parent}
   */
  @NonNull
  public static FragmentUserTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to build layout params, with attachToRoot false. Attaching is done
    // separately so bind always receives the inflated root.
    final View root = inflater.inflate(R.layout.fragment_user_tab_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the presented object view corresponding to {@link FragmentUserTabTwoBinding}
   */
  @NonNull
  public static FragmentUserTabTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The order of lookups decides which ID the exception reports when more than one view is
    // missing.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      // Typed as plain View, so any widget carrying this ID satisfies the lookup.
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, otherwise the cast throws ClassCastException.
      return new FragmentUserTabTwoBinding((FrameLayout) rootView, actionBar, magicIndicator, search,
          shadowLine, viewPager);
    }
    // Reports the ID of the lookup that failed, not a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
