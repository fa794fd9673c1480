// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code PictureSelector.create(activity).openGallery(..)/openCamera(..)...forResult(code)} and
 * {@code obtainMultipleResult(data)} in the caller's onActivityResult.
 */
public class PictureSelector {

    static final String EXTRA_REAL_PATHS = "com.luck.picture.lib.realPaths";
    static final String EXTRA_COMPRESS_PATHS = "com.luck.picture.lib.compressPaths";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** The picked media, or an empty list when the pick was cancelled (data is null). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<String> realPaths = data.getStringArrayListExtra(EXTRA_REAL_PATHS);
        ArrayList<String> compressPaths = data.getStringArrayListExtra(EXTRA_COMPRESS_PATHS);
        if (realPaths == null || compressPaths == null) {
            return result;
        }
        for (int i = 0; i < realPaths.size(); i++) {
            result.add(new LocalMedia(realPaths.get(i), compressPaths.get(i)));
        }
        return result;
    }
}
