// Stand-in for AndroidFilePicker (me.rosuh.filepicker): only the members this app calls.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

/**
 * The options of one pick, returned by FilePickerManager.from().
 */
public class FilePickerConfig {

    private final Activity activity;
    AbstractFileFilter filter;
    int maxSelectable = Integer.MAX_VALUE;

    FilePickerConfig(Activity activity) {
        this.activity = activity;
    }

    public FilePickerConfig filter(AbstractFileFilter filter) {
        this.filter = filter;
        return this;
    }

    public FilePickerConfig maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** Starts FilePickerActivity, which answers the caller with requestCode. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class), requestCode);
    }
}
