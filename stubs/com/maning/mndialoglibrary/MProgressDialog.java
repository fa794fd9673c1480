// Stand-in for MNDialogLibrary's MProgressDialog (com.maning.mndialoglibrary.MProgressDialog): only the
// members this app calls. One android.app.ProgressDialog at a time.
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class MProgressDialog {

    private static ProgressDialog progressDialog;

    /** Shows a progress dialog with the message, closing the one already shown. */
    public static void showProgress(Context context, String message) {
        dismissProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public static void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        ProgressDialog dialog = progressDialog;
        progressDialog = null;
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The dialog's window was already gone with its activity.
        }
    }
}
