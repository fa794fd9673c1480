// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The options of one gallery or camera pick. The system picker and camera draw their own
 * screens, so the image engine, preview flag and theme are kept but have nothing to style.
 */
public class PictureSelectionModel {

    static final String EXTRA_CHOOSE_MODE = "com.luck.picture.lib.chooseMode";
    static final String EXTRA_CAMERA = "com.luck.picture.lib.camera";
    static final String EXTRA_MIN_SELECT = "com.luck.picture.lib.minSelectNum";
    static final String EXTRA_MAX_SELECT = "com.luck.picture.lib.maxSelectNum";
    static final String EXTRA_SELECTION_MODE = "com.luck.picture.lib.selectionMode";
    static final String EXTRA_COMPRESS = "com.luck.picture.lib.compress";
    static final String EXTRA_GALLERY_CAMERA = "com.luck.picture.lib.galleryCamera";
    static final String EXTRA_RECORD_SECOND = "com.luck.picture.lib.recordVideoSecond";

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private ImageEngine imageEngine;
    private int minSelectNum = 0;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage;
    private boolean compress;
    private boolean galleryCamera;
    private int recordVideoSecond;
    private int themeStyleId;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** In the gallery: also offer the camera. */
    public PictureSelectionModel isCamera(boolean galleryCamera) {
        this.galleryCamera = galleryCamera;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Starts PictureSelectorActivity, which answers the caller with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.putExtra(EXTRA_MIN_SELECT, minSelectNum);
        intent.putExtra(EXTRA_MAX_SELECT, maxSelectNum);
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_GALLERY_CAMERA, galleryCamera);
        intent.putExtra(EXTRA_RECORD_SECOND, recordVideoSecond);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
