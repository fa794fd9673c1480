// Stand-in for AndroidFilePicker (me.rosuh.filepicker): only the members this app calls.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code FilePickerManager.INSTANCE.from(activity).filter(..).maxSelectable(n).forResult(code)}
 * opens the system document picker; after the caller's onActivityResult(code) with non-null data,
 * {@code obtainData()} gives the absolute paths of readable copies in the app's files dir.
 */
public class FilePickerManager {

    public static final FilePickerManager INSTANCE = new FilePickerManager();

    FilePickerConfig config;
    ArrayList<String> dataList = new ArrayList<>();

    private FilePickerManager() {
    }

    public FilePickerConfig from(Activity activity) {
        config = new FilePickerConfig(activity);
        dataList = new ArrayList<>();
        return config;
    }

    public List<String> obtainData() {
        return new ArrayList<>(dataList);
    }
}
