/*
 * Clips everything the layout's children draw to a rounded rectangle the size of the view. The
 * corner radius is fixed when the view is built, and dispatchDraw rebuilds the clip path on every
 * draw, so the rounding follows size changes.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose content is clipped to rounded corners (dialog cards).
 */
public class RoundLinearLayout extends LinearLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels; at density 3.0 the radius is 30 px.
        radius = 10 * context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is saved and then restored after the children draw, so it does not affect later
        // drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
