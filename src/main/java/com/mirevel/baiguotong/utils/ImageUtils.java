package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * Avatars: the picture at url in a circle, or a circle with the name's first letter while it
 * loads, when it fails and when there is none.
 */
public class ImageUtils {
    private static final int[] COLORS = {0xFF2D7CF6, 0xFF34C38F, 0xFFF1B44C, 0xFFF46A6A, 0xFF7B61FF, 0xFF50A5F1};
    private static final int SIZE_PX = 128;

    private ImageUtils() {
    }

    public static void showHeadImage(Context context, String url, String name, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable letter = letterAvatar(imageView.getContext(), name);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(letter);
            return;
        }
        Glide.with(imageView).load(url).circleCrop().placeholder(letter).error(letter).into(imageView);
    }

    /**
     * A coloured circle with the first letter of name; the colour follows from the name, so a
     * person keeps theirs.
     */
    private static Drawable letterAvatar(Context context, String name) {
        String text = TextUtils.isEmpty(name) || name.trim().isEmpty() ? "#" : name.trim().substring(0, 1).toUpperCase(Locale.getDefault());
        Bitmap bitmap = Bitmap.createBitmap(SIZE_PX, SIZE_PX, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[Math.abs(text.hashCode() + (name == null ? 0 : name.hashCode())) % COLORS.length]);
        canvas.drawCircle(SIZE_PX / 2f, SIZE_PX / 2f, SIZE_PX / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE_PX * 0.45f);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, SIZE_PX / 2f, SIZE_PX / 2f + bounds.height() / 2f, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
