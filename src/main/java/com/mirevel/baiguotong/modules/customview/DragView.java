/*
 * A RelativeLayout that follows a dragging finger along one axis. With dragOrientation "bottom" it
 * moves vertically only, clamped between a top limit of status bar plus 45dp and the screen
 * height. Otherwise it moves horizontally only, limited by the screen width on the right and by 0
 * on the left. onTouchEvent keeps the previous raw screen position and moves the view by the
 * difference through layout().
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.SystemUtil;

public class DragView extends RelativeLayout {
    private int lastX;
    private int lastY;
    private final String orientation;

    /**
     * Limits in pixels from SystemUtil, compared directly with the view's layout edges. width is
     * set for "left" and "right", and top and bottom only for "bottom".
     */
    private int width, top, bottom;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DragView);
        // The attribute is required: without it getString returns null, and the equals calls here
        // and in onTouchEvent throw.
        orientation = ta.getString(R.styleable.DragView_dragOrientation);
        if (orientation.equals("bottom")) {
            top = SystemUtil.getStatusBarHeight(context) + SystemUtil.dp2px(context, 45);
            bottom = SystemUtil.getScreenSize(context)[1];
        } else if (orientation.equals("left")) {
            width = (SystemUtil.getScreenSize(context)[0]);
        } else if (orientation.equals("right")) {
            width = (SystemUtil.getScreenSize(context)[0]);
        }
        ta.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("DragView", "onMeasure:  -- " + getBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the finger delta independent of the view moving under it.
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = rawX - lastX;
                int offsetY = rawY - lastY;
                if (orientation.equals("bottom")) {
                    // This clamps the bottom edge. With a limit of 1920, getBottom 1900 and
                    // offsetY 50, the move shrinks to 20.
                    if (getBottom() + offsetY > bottom) {
                        offsetY = bottom - getBottom();
                        offsetX = 0;
                    } else {
                        if (getTop() + offsetY < top) {
                            offsetY = top - getTop();
                            offsetX = 0;
                        } else offsetX = 0;
                    }
                } else {
                    // The right edge is kept at or inside width; any vertical movement is
                    // discarded in this branch.
                    if (getRight() + offsetX > width) {
                        offsetX = width - getRight();
                        offsetY = 0;
                    } else if (getLeft() + offsetX < 0) {
                        // Past the left edge the move is dropped for this event, so the view stays
                        // where it is.
                        offsetX = 0;
                        offsetY = 0;
                    } else {
                        offsetY = 0;
                    }
                }
                layout(getLeft() + offsetX, getTop() + offsetY, getRight() + offsetX, getBottom() + offsetY);
                // The last position updates even after a clamp, so each offset is measured from
                // the previous event only.
                lastX = rawX;
                lastY = rawY;
        }
        // Consuming every event, including DOWN, keeps the later MOVE events coming to this view.
        return true;
    }
}
