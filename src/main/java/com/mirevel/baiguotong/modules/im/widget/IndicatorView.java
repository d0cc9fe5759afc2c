/*
 * Draws one dot per page in a centred row, with the current page's dot dark and the rest light.
 * initIndicator sets the page count and resets the highlight to page 0. playByStartPointToNext
 * moves the highlight to nextPosition when it is within range. Both methods redraw at once.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the emoji pager: initIndicator sets the number of pages, playByStartPointToNext
 * moves the highlighted dot from one page to the next.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    private final float radius;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void initIndicator(int count) {
        this.count = count;
        current = 0;
        invalidate();
    }

    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Out-of-range targets are ignored; with 3 pages, a nextPosition of 3 or -1 leaves the
        // highlight where it is.
        if (nextPosition < 0 || nextPosition >= count) {
            return;
        }
        current = nextPosition;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before initIndicator sets a positive count.
        if (count <= 0) {
            return;
        }
        // Dot centres are four radii apart, which leaves a gap of two radii between dots.
        float step = radius * 4;
        // This centres the row. With a width of 200, a radius of 6 (density 2) and 3 dots, the
        // step is 24 and startX = (200 - 48) / 2 = 76, so the dots sit at 76, 100 and 124.
        float startX = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(startX + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
