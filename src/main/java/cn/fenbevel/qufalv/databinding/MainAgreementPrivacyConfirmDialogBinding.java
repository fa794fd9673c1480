/*
 * Wraps a dialog layout whose LinearLayout root contains one required text view,
 * agreementPrivacyTwo. inflate builds the tree and bind verifies that view before constructing the
 * binding. If it is missing, bind throws instead of returning.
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

public final class MainAgreementPrivacyConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes. bind guarantees it is non-null.
   */
  @NonNull
  public final TextView agreementPrivacyTwo;

  private MainAgreementPrivacyConfirmDialogBinding(@NonNull LinearLayout rootView,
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
  public static MainAgreementPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no LayoutParams until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAgreementPrivacyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the following if decides whether to add the root. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_agreement_privacy_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAgreementPrivacyConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one lookup runs, so on failure id is always R.id.agreementPrivacyTwo.
    missingId: {
      id = R.id.agreementPrivacyTwo;
      TextView agreementPrivacyTwo = ViewBindings.findChildViewById(rootView, id);
      if (agreementPrivacyTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new MainAgreementPrivacyConfirmDialogBinding((LinearLayout) rootView,
          agreementPrivacyTwo);
    }
    // Reports the missing view by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
