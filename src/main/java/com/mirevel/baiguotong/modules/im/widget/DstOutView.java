/*
 * Draws a translucent black veil over the whole view and erases a stroked arc out of it, centred
 * in the view. The arc's sweep follows progress, which is kept in the range 0 to 100, or it is a
 * full circle while notSend is set. Progress can be set at once, or moved by a ValueAnimator that
 * feeds the clamping setter. Any running animation is cancelled when a new one starts, when
 * notSend turns on, and on detach.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload overlay on a file or video bubble: a dark veil with a clear ring cut out (DST_OUT) whose
 * arc shows the progress; in the not-sent state it shows a full ring to tap for a resend.
 */
public class DstOutView extends View {
    private final Paint veil = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int progress;
    private boolean notSend;
    private ValueAnimator animator;

    public DstOutView(Context context) {
        this(context, null);
    }

    public DstOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 128 makes the veil about half-transparent black.
        veil.setColor(Color.argb(128, 0, 0, 0));
        // DST_OUT clears the destination wherever the stroke paints, so the ring becomes a hole in
        // the veil rather than a coloured line.
        cut.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cut.setStyle(Paint.Style.STROKE);
        cut.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        // With a software layer the view draws into its own bitmap, so the DST_OUT stroke clears
        // only the veil and the content underneath shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public boolean isNotSend() {
        return notSend;
    }

    public void setNotSend(boolean notSend) {
        this.notSend = notSend;
        // Turning notSend on stops the animation, so a pending progress change cannot keep running
        // under the full ring.
        if (notSend && animator != null) {
            animator.cancel();
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Moves the progress from its current value to the given one over duration milliseconds.
     */
    public void setProgress(int progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the value currently shown, so a second call carries on from
        // wherever the first one stopped.
        animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        // Each animation frame goes through the clamping setter, which also triggers a redraw.
        animator.addUpdateListener(a -> setProgress((int) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), veil);
        // The ring's radius is a sixth of the shorter side: a 300×180 view gives r = 30, so the
        // ring is 60 px across at the centre.
        float r = Math.min(getWidth(), getHeight()) / 6f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arc.set(cx - r, cy - r, cx + r, cy + r);
        // The arc starts at the top (-90°) and runs clockwise; progress 45 gives a sweep of 162°.
        float sweep = notSend ? 360 : 360f * progress / 100f;
        canvas.drawArc(arc, -90, sweep, false, cut);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops a running animation from invalidating a view that is no
        // longer shown.
        if (animator != null) {
            animator.cancel();
        }
    }
}
