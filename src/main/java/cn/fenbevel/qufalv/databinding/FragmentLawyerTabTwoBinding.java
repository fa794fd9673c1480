/*
 * Binds the fragment_lawyer_tab_two layout, giving typed access to a LinearLayout actionBar, a
 * MagicIndicator, an ImageView search, a plain View shadowLine and a ViewPager, all under a
 * FrameLayout root. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds each child by id in order and either returns a complete binding or throws for the first id
 * it cannot find. Linking the indicator to the pager is left to callers; nothing here connects
 * them.
 */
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

public final class FragmentLawyerTabTwoBinding implements ViewBinding {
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

  private FragmentLawyerTabTwoBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static FragmentLawyerTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the returned root has no parent and
    // no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLawyerTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lawyer_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLawyerTabTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // The lookup searches the views below rootView, not rootView itself, so the indicator must
      // be a descendant of the FrameLayout.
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
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's outermost element is a FrameLayout.
      return new FragmentLawyerTabTwoBinding((FrameLayout) rootView, actionBar, magicIndicator,
          search, shadowLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even when only one of the five views is absent, because none of them
    // is optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
