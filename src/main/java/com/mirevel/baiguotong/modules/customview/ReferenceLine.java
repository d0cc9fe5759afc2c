/*
 * Draws a fixed 3×3 guide grid in white and keeps, for a direction string, an anchor point and
 * angle just outside the centre cell. onMeasure derives four anchor points (top, right, bottom,
 * left) from the measured size, and onDraw only draws the four grid lines. Callers pass the
 * direction through setOrient, which also remembers the previous value so hasChange can compare
 * the two. getPosition then returns the anchor on the side opposite the direction, with its angle
 * in degrees.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.SystemUtil;

public class ReferenceLine extends View {

    private static final String TAG = "ReferenceLine";
    private final Context mCtx;
    private final Paint mPaint;
    /**
     * Raw pixel offset, not converted from dp, used to push the anchors away from the grid lines.
     */
    private final float padding = 10f;

    private int width;
    private int height;
    /**
     * Anchor coordinates are recomputed on every measure pass, so they are zero until the view has
     * been measured.
     */
    private float topX, topY;
    private float rightX, rightY;
    private float bottomX, bottomY;
    private float leftX, leftY;
    /**
     * "unknown" matches no case in getPosition, so until setOrient is called that method returns
     * {0, 0, 0}.
     */
    private String orient = "unknown";
    /**
     * Stays null until the first setOrient call, so setOrient has to run before hasChange.
     */
    private String lastOrient;

    public ReferenceLine(Context context) {
        this(context, null);
    }

    public ReferenceLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferenceLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.white));
        mPaint.setStyle(Paint.Style.FILL); //绘图样式，设置为填充
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);  //是否抗锯齿
        mPaint.setDither(true);  //是否使用抖动效果
        mPaint.setTextAlign(Paint.Align.CENTER); //设置文字对齐方式，取值：Left、Center或Right
        mPaint.setTextSize(SystemUtil.dp2px(context, 12));
    }

    /**
     * Returns {x, y, angle}, taking the anchor opposite the current orient; for example, "top"
     * yields the bottom anchor and 180, and "left" yields the right anchor and 90. Any other
     * string leaves the array at zeros.
     */
    public float[] getPosition() {
        float[] array = new float[3];
        switch (orient) {
            case "top":
                array[0] = bottomX;
                array[1] = bottomY;
                array[2] = 180;
                break;
            case "right":
                array[0] = leftX;
                array[1] = leftY;
                array[2] = 270;
                break;
            case "bottom":
                array[0] = topX;
                array[1] = topY;
                array[2] = 0;
                break;
            case "left":
                array[0] = rightX;
                array[1] = rightY;
                array[2] = 90;
                break;
        }
        return array;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = getMeasuredHeight();
        width = getMeasuredWidth();
        topX = width / 2f;
        // With height 900 this is 300 − 30 = 270, which is 30 px above the upper grid line.
        topY = height / 3f - padding * 3;

        rightX = width * 2 / 3f + padding * 3;
        rightY = height / 2f + padding;

        bottomX = width / 2f;
        // The text size is added so the point clears the lower line by one text height; with
        // height 900 it is 600 + 10 + textSize.
        bottomY = height * 2 / 3f + padding + mPaint.getTextSize();

        leftX = width / 3f - padding * 3;
        leftY = height / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制横向参照线
        canvas.drawLine(0, height / 3f, width, height / 3f, mPaint);
        canvas.drawLine(0, height * 2 / 3f, width, height * 2 / 3f, mPaint);

        // 绘制竖向参照线
        canvas.drawLine(width / 3f, 0, width / 3f, height, mPaint);
        canvas.drawLine(width * 2 / 3f, 0, width * 2 / 3f, height, mPaint);

    }

    /**
     * Compares by content, so calling setOrient twice with the same string reports no change.
     */
    public boolean hasChange() {
        return !lastOrient.equals(orient);
    }

    public void setOrient(String orient) {
        this.lastOrient = this.orient;
        this.orient = orient;
    }
}
