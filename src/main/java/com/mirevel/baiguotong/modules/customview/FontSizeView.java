/*
 * Draws a horizontal track with one tick per step and a round thumb at the current step. stepX
 * maps a step to an x coordinate, and onDraw and onTouchEvent both use it, so what is drawn and
 * what a touch selects always agree. position is the only state that changes; touch updates redraw
 * and notify, while setDefaultPosition only redraws.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Font size slider with three steps (small, standard, large, stored as 0, 1, 2). A tap or drag
 * snaps the thumb to the nearest step; when the step changes the listener gets its position.
 */
public class FontSizeView extends View {
    /**
     * stepX divides by STEPS - 1, so this must be at least 2.
     */
    private static final int STEPS = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also insets the first and last steps so the thumb is not clipped at the edges.
     */
    private final float thumbRadius;
    private final float tickHeight;
    /**
     * Starts on the middle step.
     */
    private int position = 1;
    private OnChangeCallbackListener changeCallbackListener;

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels; at density 3 the radius is 30 px and ticks reach 18 px above and
        // below the line.
        thumbRadius = 10 * density;
        tickHeight = 6 * density;
        linePaint.setColor(Color.parseColor("#999999"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        thumbPaint.setColor(Color.parseColor("#08828F"));
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        this.changeCallbackListener = listener;
    }

    /**
     * Moves the thumb without calling the listener; out-of-range values are clamped.
     */
    public void setDefaultPosition(int position) {
        this.position = Math.max(0, Math.min(STEPS - 1, position));
        invalidate();
    }

    public int getDefaultPosition() {
        return position;
    }

    private float stepX(int step) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // Spreads steps evenly between the inset ends. Width 330, no padding and radius 30 give
        // left 30 and right 300, so the steps sit at 30, 165 and 300.
        return left + (right - left) * step / (STEPS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(stepX(0), cy, stepX(STEPS - 1), cy, linePaint);
        for (int i = 0; i < STEPS; i++) {
            canvas.drawLine(stepX(i), cy - tickHeight, stepX(i), cy + tickHeight, linePaint);
        }
        // Drawn last so the thumb covers the line and the tick beneath it.
        canvas.drawCircle(stepX(position), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Picks the step closest to the touch; only a strictly smaller distance wins, so a
                // tie keeps the lower step. With steps at 30, 165 and 300, x 100 gives distances
                // 70, 65 and 200, so step 1.
                int nearest = 0;
                for (int i = 1; i < STEPS; i++) {
                    if (Math.abs(event.getX() - stepX(i)) < Math.abs(event.getX() - stepX(nearest))) {
                        nearest = i;
                    }
                }
                // Fires only on a change, so a drag that stays near one step reports it once.
                if (nearest != position) {
                    position = nearest;
                    invalidate();
                    if (changeCallbackListener != null) {
                        changeCallbackListener.onChangeListener(position);
                    }
                }
                // Consuming DOWN keeps the following MOVE and UP events coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
