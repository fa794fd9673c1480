/*
 * Binds a layout holding six numbered option TextViews and a cancel TextView under a LinearLayout
 * root. The inflate overloads create the tree and call bind. bind resolves the seven views in
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first missing id.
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

/** View binding class for {@link R.layout#lawyer_tab_five_auth_cardtype_sheet}. */
public final class LawyerTabFiveAuthCardtypeSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * sheetCardtype1 to sheetCardtype6 are bound to the ids of the same names. The binding sets no
   * text or listeners on them, so callers decide what each option shows and does.
   */
  @NonNull public final TextView sheetCardtype1;

  @NonNull public final TextView sheetCardtype2;

  @NonNull public final TextView sheetCardtype3;

  @NonNull public final TextView sheetCardtype4;

  @NonNull public final TextView sheetCardtype5;

  @NonNull public final TextView sheetCardtype6;

  /**
   * Bound exactly like the options; any tap behavior is attached by callers, not here.
   */
  @NonNull public final TextView sheetCardtypeCancel;

  /**
   * Only bind calls this, and it does so after all seven lookups succeed.
   */
  private LawyerTabFiveAuthCardtypeSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetCardtype1, @NonNull TextView sheetCardtype2,
      @NonNull TextView sheetCardtype3, @NonNull TextView sheetCardtype4,
      @NonNull TextView sheetCardtype5, @NonNull TextView sheetCardtype6,
      @NonNull TextView sheetCardtypeCancel) {
    this.rootView = rootView;
    this.sheetCardtype1 = sheetCardtype1;
    this.sheetCardtype2 = sheetCardtype2;
    this.sheetCardtype3 = sheetCardtype3;
    this.sheetCardtype4 = sheetCardtype4;
    this.sheetCardtype5 = sheetCardtype5;
    this.sheetCardtype6 = sheetCardtype6;
    this.sheetCardtypeCancel = sheetCardtypeCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawyerTabFiveAuthCardtypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawyerTabFiveAuthCardtypeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve layout params. Attaching happens
    // separately so that bind gets the inflated root, which a true attach flag would replace with
    // the parent.
    View root = inflater.inflate(R.layout.lawyer_tab_five_auth_cardtype_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawyerTabFiveAuthCardtypeSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If sheetCardtype4 is missing, three lookups succeed and id becomes R.id.sheetCardtype4. The
    // break then skips the remaining three lookups and the constructor, and control lands at the
    // error below.
    missingId: {
      id = R.id.sheetCardtype1;
      TextView sheetCardtype1 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype1 == null) {
        break missingId;
      }

      id = R.id.sheetCardtype2;
      TextView sheetCardtype2 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype2 == null) {
        break missingId;
      }

      id = R.id.sheetCardtype3;
      TextView sheetCardtype3 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype3 == null) {
        break missingId;
      }

      id = R.id.sheetCardtype4;
      TextView sheetCardtype4 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype4 == null) {
        break missingId;
      }

      id = R.id.sheetCardtype5;
      TextView sheetCardtype5 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype5 == null) {
        break missingId;
      }

      id = R.id.sheetCardtype6;
      TextView sheetCardtype6 = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtype6 == null) {
        break missingId;
      }

      id = R.id.sheetCardtypeCancel;
      TextView sheetCardtypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetCardtypeCancel == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new LawyerTabFiveAuthCardtypeSheetBinding((LinearLayout) rootView, sheetCardtype1,
          sheetCardtype2, sheetCardtype3, sheetCardtype4, sheetCardtype5, sheetCardtype6,
          sheetCardtypeCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
