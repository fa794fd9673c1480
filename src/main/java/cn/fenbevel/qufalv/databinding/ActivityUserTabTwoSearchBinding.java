/*
 * Inflates or wraps the search layout and exposes its nine required child views as final fields,
 * with getRoot returning the ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only after all nine are
 * found; otherwise it throws a NullPointerException naming the first absent id. The fields and
 * lookup order match ActivityUserTabTwoSearchtwoBinding, but this class reads
 * R.layout.activity_user_tab_two_search.
 */
package cn.fenbevel.qufalv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.fenbevel.qufalv.R;

/**
 * Views of R.layout.activity_user_tab_two_search. Each field is set once in the constructor and never
 * changes.
 */
public final class ActivityUserTabTwoSearchBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it holds a ConstraintLayout because bind casts the root before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout listParent;

  /**
   * Typed RecyclerView, unlike the ListView fields the tab-four bindings keep under the same field
   * name.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchParent;

  private ActivityUserTabTwoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ChipGroup chipGroup, @NonNull LinearLayout listParent,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView remove, @NonNull TextView search, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchParent) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.chipGroup = chipGroup;
    this.listParent = listParent;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.remove = remove;
    this.search = search;
    this.searchEditText = searchEditText;
    this.searchParent = searchParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at construction, the same view that was passed to bind or produced
    // by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityUserTabTwoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTabTwoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached by hand below, so bind receives the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_user_tab_two_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTabTwoSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Views are checked in field order; if several are missing, only the first one's name reaches
    // the exception.
    missingId: {
      id = R.id.backImage;
      // The lookup's return type is inferred from this local, so a view of another class under
      // this id throws ClassCastException at the assignment instead of reaching the null check.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.listParent;
      LinearLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.listView;
      // A ListView under this id fails the implicit cast here rather than breaking out.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // Any TextView subclass, an EditText included, satisfies the search lookup above, but this
      // one must be an EditText or the assignment throws.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchParent;
      LinearLayout searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserTabTwoSearchBinding((ConstraintLayout) rootView, backImage, chipGroup,
          listParent, listView, refreshLayout, remove, search, searchEditText, searchParent);
    }
    // Reached only by a break, with id still holding the lookup that failed; for example, if only
    // searchParent is absent, the other eight succeed and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null or a partly filled binding; a missing view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
