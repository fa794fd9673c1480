// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only the members this app calls.
package com.luck.picture.lib.entity;

/**
 * One picked image or video. getRealPath() is a readable copy in the app's files dir;
 * getCompressPath() is a re-encoded JPEG of an image picked with isCompress(true)
 * (the copy itself when it could not be decoded or is not an image).
 */
public class LocalMedia {

    private final String realPath;
    private final String compressPath;

    public LocalMedia(String realPath, String compressPath) {
        this.realPath = realPath;
        this.compressPath = compressPath;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
