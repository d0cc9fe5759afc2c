/*
 * Image view for chat bubble pictures. On each draw it clips the canvas to a rounded rectangle the
 * size of the view, then lets the normal image drawing run inside that clip. When setGif(true) is
 * set, the clip is skipped and the image is drawn unclipped.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture of a chat bubble: drawn inside rounded corners, except GIFs, which are shown as they are.
 */
public class BubbleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;
    private boolean isGif;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Corner radius of 8 dp in pixels; at density 3 this is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setGif(boolean gif) {
        isGif = gif;
        invalidate();
    }

    public boolean isGif() {
        return isGif;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isGif) {
            super.onDraw(canvas);
            return;
        }
        // The rectangle and path are rebuilt on every draw, so the rounding follows size changes
        // without needing a layout callback.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and then restoring to this count keeps the clip from affecting anything drawn
        // after the image.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
