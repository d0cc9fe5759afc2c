// Stand-in for GDCompress's GDCompressC (wgd gdcp): on a background thread, decodes the source image scaled
// down to at most 1280 px a side and writes it to the save path (PNG for a .png path, else JPEG at 80);
// the listener is called on the main thread.
package com.wgd.gdcp.gdcplibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GDCompressC {
    private static final int MAX_SIDE = 1280;

    public GDCompressC(Context context, GDConfig config, GDCompressImageListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = open(app, config.getmPath())) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IllegalArgumentException("not an image: " + config.getmPath());
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) opts.inSampleSize *= 2;
                Bitmap bitmap;
                try (InputStream in = open(app, config.getmPath())) {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                }
                if (bitmap == null) throw new IllegalArgumentException("cannot decode " + config.getmPath());
                int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (longSide > MAX_SIDE) {
                    float s = (float) MAX_SIDE / longSide;
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * s), Math.round(bitmap.getHeight() * s), true);
                }
                File out = new File(config.getSavePath());
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                boolean png = out.getName().toLowerCase().endsWith(".png");
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, os);
                }
                main.post(() -> listener.OnSuccess(out.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.OnError(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private static InputStream open(Context context, String path) throws Exception {
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return context.getContentResolver().openInputStream(Uri.parse(path));
        }
        return new FileInputStream(path);
    }
}
