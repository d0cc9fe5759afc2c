/*
 * Shrinks, reshapes and converts Android bitmaps. imageZoom estimates a bitmap's size by encoding
 * it as JPEG at quality 30. When that size exceeds a limit in KB, it scales both sides down
 * through zoom. bitmapToBase64 and bmpToByteArray run imageZoom with a 100 KB limit, then encode
 * the result as quality-50 JPEG, returning Base64 text or raw bytes. base64ToBitmap reverses the
 * Base64 path, and circleBitmap masks a bitmap into a circle.
 */
package com.mirevel.baiguotong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * The output is a width-by-width square. A taller bitmap loses everything below its top
     * square, and the circle clips the corners of what remains.
     */
    public static Bitmap circleBitmap(Bitmap bitmap) {
        //获取图片宽度，创建一个输出同样宽度的正方形
        int width = bitmap.getWidth();
        Bitmap result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint xferPaint = new Paint();
        xferPaint.setAntiAlias(true);
        //开始绘制圆形
        canvas.drawCircle(width / 2, width / 2, width / 2, xferPaint);
        //设置如何绘制重叠部分
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //开始绘制原图
        canvas.drawBitmap(bitmap, 0, 0, xferPaint);
        return result;
    }

    /**
     * newX and newY are target sizes in pixels, not factors. Each is divided by the current size
     * to get the scale, so a 200x100 bitmap with 100 and 50 is scaled by 0.5 on each axis. The
     * true argument turns on filtering for smoother scaling.
     */
    public static Bitmap zoom(Bitmap bit, float newX, float newY) {
        Matrix matrix = new Matrix();
        matrix.postScale(newX / bit.getWidth(), newY / bit.getHeight());
        bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, true);
        return bit;
    }

    //bitmap转为base64
    public static String bitmapToBase64(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }

        String result = null;
        ByteArrayOutputStream baos = null;
        int MAX = 100;
        int MAX_SIZE = 100;

        Bitmap resBitmap = imageZoom(bitmap, MAX_SIZE);

        try {
            if (resBitmap != null) {
                baos = new ByteArrayOutputStream();
                resBitmap.compress(Bitmap.CompressFormat.JPEG, MAX / 2, baos);//参数如果为100那么就不压缩

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT flags make Android's encoder insert line breaks into longer output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Base64转换成bitmap
     */
    public static Bitmap base64ToBitmap(String base64String) {
        if (TextUtils.isEmpty(base64String)) {
            return null;
        }
        byte[] bitmapArray;
        // A string that is not valid Base64 makes decode throw IllegalArgumentException. Valid
        // Base64 that is not an image makes decodeByteArray return null.
        bitmapArray = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }


    /**
     * bitmap压缩
     *
     * @param bmp     要压缩的图片
     * @param maxSize 压缩例图的大小(100 表示压缩后的图片大小不超过100KB)
     */
    public static Bitmap imageZoom(Bitmap bmp, double maxSize) {
        //将bitmap放至数组中，意在获得bitmap的大小（与实际读取的原文件要大）
        Bitmap resultBitmap = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // bmp must be non-null. The size estimate comes from this quality-30 JPEG, not from the
        // bitmap's pixel memory. The byte count is then divided by 1024 in integer arithmetic, so
        // 1500 bytes counts as 1 KB. For example, 400 KB against a 100 KB limit gives a ratio of
        // 4; dividing both sides by its square root, 2, halves width and height and cuts the pixel
        // count to a quarter.
        bmp.compress(Bitmap.CompressFormat.JPEG, 30, baos);

        byte[] imageInput = baos.toByteArray();
        // 将字节换成KB
        double mid = imageInput.length / 1024;
        //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
        if (mid > maxSize) {
            //获取bitmap大小 是允许最大大小的多少倍
            double i = mid / maxSize;
            //开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍 （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小
            resultBitmap = zoom(bmp, (float) (bmp.getWidth() / Math.sqrt(i)), (float) (bmp.getHeight() / Math.sqrt(i)));
        } else {
            // Within the limit, the same bitmap object is returned rather than a new one.
            resultBitmap = bmp;
        }
        return resultBitmap;
    }

    public static byte[] bmpToByteArray(Bitmap bmp) {
        int MAX_SIZE = 100;
        byte[] result = null;
        ByteArrayOutputStream baos = null;

        // bmp must be non-null, because imageZoom compresses it straight away with no null check.
        Bitmap resBitmap = imageZoom(bmp, MAX_SIZE);
        try {
            if (resBitmap != null) {
                baos = new ByteArrayOutputStream();
                resBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//参数如果为100那么就不压缩

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = bitmapBytes;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

}
