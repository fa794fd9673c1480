/*
 * Glide bitmap transformation that first center-crops the loaded image to the target size, then
 * draws it through a shader clipped to a rounded rectangle. The constructor fixes the corner
 * radius in pixels. equals, hashCode and updateDiskCacheKey all derive from that radius, so
 * Glide's memory and disk caches keep results for different radii apart.
 */
package cn.fenbevel.qufalv.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角：centerCrop 后裁出圆角，radius 单位为 dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Fixed identity string, mixed into hashCode and the disk cache key so this transformation's
     * keys differ from other transformations'.
     */
    private static final String ID = "cn.fenbevel.qufalv.transform.GlideRoundTransform";

    private final float radius;

    public GlideRoundTransform(int dp) {
        // Converted once at construction using system density; e.g. 8 dp at density 3.0 gives a 24
        // px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // Same size as the cropped source, and ARGB_8888 so the corners can hold transparent
        // pixels; Glide's pool.get hands back a transparent bitmap, and only the rounded area is
        // painted.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Shader and canvas are the same size, so each source pixel lands at its own position;
        // CLAMP only affects areas outside the source.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Exact float comparison, so only transforms built with the same dp at the same density
        // are equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Writes the radius as 4 raw bytes in ByteBuffer's default big-endian order, so each
        // radius yields a distinct disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
