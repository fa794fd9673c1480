// Stand-in for MNDialogLibrary's MToast (com.maning.mndialoglibrary.MToast): only the members this app calls.
// Shows a plain android.widget.Toast.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {

    public static void makeTextShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void makeTextLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
