// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of a CircleDialog item list was tapped. Returning true closes the dialog.
 */
public interface OnLvItemClickListener {
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
