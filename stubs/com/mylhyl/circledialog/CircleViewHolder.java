// Stand-in for CircleDialog (com.mylhyl.circledialog): only the members this app calls.
package com.mylhyl.circledialog;

/**
 * Handed to OnBindBodyViewCallback when the positive button of a body-view dialog is tapped.
 * The app only receives it; it reads its fields from the body view it inflated itself.
 */
public class CircleViewHolder {

    CircleViewHolder() {
    }
}
