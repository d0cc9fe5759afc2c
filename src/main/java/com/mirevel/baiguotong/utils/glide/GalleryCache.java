/*
 * Wraps an LruCache whose limit and entry sizes are both in kilobytes, so once the total passes an
 * eighth of the maximum heap, the least recently used frames are dropped. A key keeps the first
 * bitmap stored under it. bitmapRound is a standalone helper and does not touch the cache.
 */
package com.mirevel.baiguotong.utils.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.LruCache;

/**
 * Video preview frames of the chat, kept in memory by message time (an eighth of the heap).
 */
public class GalleryCache {
    private final LruCache<String, Bitmap> cache;

    public GalleryCache() {
        // For example, a 256 MB maximum heap is 262,144 KB, and dividing by 8 gives a limit of
        // 32,768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Integer division means a bitmap under 1 KB counts as 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // An existing key keeps its bitmap and the new one is ignored. The get also marks that key
        // as recently used.
        if (key != null && bitmap != null && cache.get(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromCache(String key) {
        return key == null ? null : cache.get(key);
    }

    public void release() {
        cache.evictAll();
    }

    /**
     * A copy of the bitmap with corners rounded by radius pixels.
     */
    public static Bitmap bitmapRound(Bitmap bitmap, int radius) {
        // The output is always ARGB_8888, so the corners outside the rounded rectangle stay
        // transparent.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }
}
