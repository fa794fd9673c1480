// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/**
 * A button of a CircleDialog was tapped. Returning true closes the dialog.
 */
public interface OnButtonClickListener {
    boolean onClick(View v);
}
