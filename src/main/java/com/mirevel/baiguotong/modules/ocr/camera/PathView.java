/*
 * Lets the user draw freehand red strokes over the view and keeps each stroke as a Path in a list
 * that onDraw repaints in full on every invalidate. A down event creates and stores a new path at
 * once, so the stroke is visible while the finger moves. Move events extend the current path, up
 * or cancel ends it, and undoPath removes the newest stored stroke.
 */
package com.mirevel.baiguotong.modules.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes drawn by the finger over a picture, one Path per touch; undoPath takes back the latest.
 */
public class PathView extends View {
    private final List<Path> mUserAllPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mCurrentPath;

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 8 density-independent pixels converted to pixels, e.g. 8 × a density of
        // 2.75 gives 22 px.
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes appear at the next
     * redraw.
     */
    public List<Path> getmUserAllPaths() {
        return mUserAllPaths;
    }

    public void undoPath() {
        // On an empty list, undo does nothing and does not request a redraw.
        if (!mUserAllPaths.isEmpty()) {
            mUserAllPaths.remove(mUserAllPaths.size() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction keeps the pointer-index bits, so a second finger's down or up event falls to
        // default and is not consumed; move events use the first pointer's coordinates.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                mUserAllPaths.add(mCurrentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives after an up or cancel, with no new down, is ignored.
                if (mCurrentPath != null) mCurrentPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentPath = null;
                break;
            default:
                // Unhandled actions return false without invalidating, so the event is not
                // consumed and the view is not redrawn.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : mUserAllPaths) {
            canvas.drawPath(path, mPaint);
        }
    }
}
