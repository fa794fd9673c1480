// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog.view.listener;

import com.mylhyl.circledialog.CircleViewHolder;

/**
 * The positive button of a dialog with a body view was tapped. Returning true closes the dialog.
 */
public interface OnBindBodyViewCallback {
    boolean onBindBodyView(CircleViewHolder holder);
}
