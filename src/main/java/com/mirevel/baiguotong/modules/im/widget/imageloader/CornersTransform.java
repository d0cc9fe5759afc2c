/*
 * A Glide transformation that draws a picture onto a bitmap of the same size, taken from Glide's
 * pool, with its corners rounded by a fixed pixel radius. The source is painted through a clamped
 * BitmapShader inside an anti-aliased rounded rectangle, so the corners outside it are not drawn.
 * equals, hashCode and the disk cache key all depend on the radius, so transforms with different
 * radii produce separate cache entries.
 */
package com.mirevel.baiguotong.modules.im.widget.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture (radius in pixels, 10 by default).
 */
public class CornersTransform extends BitmapTransformation {
    private static final String ID = "com.mirevel.baiguotong.modules.im.widget.imageloader.CornersTransform";
    private final float radius;

    public CornersTransform() {
        this(10);
    }

    public CornersTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The size comes from the source bitmap, not from outWidth and outHeight, so the output
        // keeps the input's dimensions. ARGB_8888 keeps an alpha channel for the corners.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // A radius of 10 adds 1000. Radii that differ by less than 0.01 can share a hash, but
        // equals still tells them apart.
        return ID.hashCode() + (int) (radius * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is appended as text, so radius 10 hashes ID followed by "10.0".
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
