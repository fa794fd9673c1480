/*
 * Wraps a dialog layout with a LinearLayout root and a single required text view,
 * agreementPrivacyTwo. inflate creates the view tree and calls bind. bind finds that child or
 * throws, so a returned binding always holds both views.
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

public final class MainAgreementPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by lookup beneath the root, never null once bind returns.
   */
  @NonNull
  public final TextView agreementPrivacyTwo;

  private MainAgreementPrivacyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementPrivacyTwo) {
    this.rootView = rootView;
    this.agreementPrivacyTwo = agreementPrivacyTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAgreementPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams remain unset until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAgreementPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false. The parent only provides LayoutParams, and addView below performs
    // the attach, which throws if parent is null.
    View root = inflater.inflate(R.layout.main_agreement_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAgreementPrivacyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a failure always leaves id as R.id.agreementPrivacyTwo.
    missingId: {
      id = R.id.agreementPrivacyTwo;
      TextView agreementPrivacyTwo = ViewBindings.findChildViewById(rootView, id);
      if (agreementPrivacyTwo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new MainAgreementPrivacyDialogBinding((LinearLayout) rootView, agreementPrivacyTwo);
    }
    // Builds the exception text from the id's package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
