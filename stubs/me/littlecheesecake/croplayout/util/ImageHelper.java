// Stand-in for CropLayout's ImageHelper (littlecheesecake): decodes an image file.
package me.littlecheesecake.croplayout.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageHelper {
    public static Bitmap getBitmapFromPath(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
