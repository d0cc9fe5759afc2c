/*
 * Draws five dots centred in the view and runs an infinite 1.5 s linear animation that moves the
 * bright dot from left to right, one dot each 300 ms. start() creates and runs the animator, and
 * each frame stores its value in phase and redraws. stop() or detaching from the window cancels
 * the animator.
 */
package com.mirevel.baiguotong.modules.im.amin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "Calling…" animation under the callee's name: a row of dots that light up one after another
 * while start() runs, until the view is detached.
 */
public class CallingView extends View {
    private static final int DOTS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * phase runs from 0 to DOTS; its integer part is the index of the lit dot.
     */
    private float phase;

    public CallingView(Context context) {
        this(context, null);
    }

    public CallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // A second start() while running is ignored, so only one animator ever drives phase.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, DOTS);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a view 200 wide and 60 high gives r = min(10, 10) = 10 and step 40. Then startX
        // = (200 - 160) / 2 = 20, and the centres fall at 20, 60, 100, 140 and 180.
        float r = Math.min(getHeight() / 6f, getWidth() / (DOTS * 4f));
        float step = r * 4;
        float startX = (getWidth() - step * (DOTS - 1)) / 2f;
        int lit = (int) phase;
        for (int i = 0; i < DOTS; i++) {
            paint.setAlpha(i == lit ? 255 : 90);
            canvas.drawCircle(startX + i * step, getHeight() / 2f, r, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops update callbacks from invalidating a view that is no longer
        // shown; start() has to be called again after reattaching.
        stop();
    }
}
