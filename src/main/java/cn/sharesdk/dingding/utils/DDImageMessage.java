/*
 * Carries an image for sharing as raw bytes, a local path or a URL, and converts these to and from
 * Bundle extras under fixed keys. The receiving side restores the object with unserialize from the
 * same keys that serialize wrote. checkArgs accepts the object when at least one source is set and
 * every size limit holds. type identifies it as 3.
 */
package cn.sharesdk.dingding.utils;

import android.graphics.Bitmap;
import android.os.Bundle;

import cn.sharesdk.framework.utils.SSDKLog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class DDImageMessage implements DDMediaMessage.IMediaObject {
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; the same figure is used as a literal in checkArgs when
     * checking the file size.
     */
    private static final int MAX_IMAGE_DATA_LENGTH = 10 * 1024 * 1024;
    /**
     * Limit of 10240 characters, applied both to imageUrl and to the length of the imagePath
     * string.
     */
    private static final int MAX_IMAGE_URL_LENGTH = 10 * 1024;
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;

    public DDImageMessage() {
    }

    public DDImageMessage(byte[] data) {
        this.imageData = data;
    }

    /**
     * The bitmap is compressed to JPEG at quality 85. If compression throws, the stack trace is
     * printed and imageData stays null, so checkArgs fails unless a path or URL is set afterwards.
     */
    public DDImageMessage(Bitmap bmp) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            this.imageData = os.toByteArray();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putByteArray("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_DATA", this.imageData);
        bundle.putString("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_PATH", this.imagePath);
        bundle.putString("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_URL", this.imageUrl);
    }

    @Override
    public void unserialize(Bundle bundle) {
        this.imageData = bundle.getByteArray("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_DATA");
        this.imagePath = bundle.getString("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_PATH");
        this.imageUrl = bundle.getString("android.intent.ding.EXTRA_IMAGE_OBJECT_IMAGE_URL");
    }

    @Override
    public boolean checkArgs() {
        // Rejects only when all three sources are null or empty. A single non-empty source is
        // enough to continue to the size checks.
        if ((this.imageData == null || this.imageData.length == 0) && ((this.imagePath == null || this.imagePath.length() == 0) && (this.imageUrl == null || this.imageUrl.length() == 0))) {
            SSDKLog.b().a("checkArgs fail, all arguments are null", new Object[0]);
            return false;
        } else if (this.imageData != null && this.imageData.length > MAX_IMAGE_DATA_LENGTH) {
            SSDKLog.b().a("checkArgs fail, content is too large", new Object[0]);
            return false;
        } else if (this.imagePath != null && this.imagePath.length() > MAX_IMAGE_URL_LENGTH) {
            SSDKLog.b().a("checkArgs fail, path is invalid", new Object[0]);
            return false;
        } else {
            // The file size is checked only when the file exists, so a path to a missing file
            // passes this step.
            if (this.imagePath != null) {
                File file = new File(this.imagePath);
                if (file.exists() && file.length() > 10485760) {
                    SSDKLog.b().a("checkArgs fail, image content is too large", new Object[0]);
                    return false;
                }
            }
            if (this.imageUrl != null && this.imageUrl.length() > MAX_IMAGE_URL_LENGTH) {
                SSDKLog.b().a("checkArgs fail, url is invalid", new Object[0]);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int type() {
        return 3;
    }
}
