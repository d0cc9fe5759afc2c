/*
 * Draws a filled centre circle inside a background ring and, when progress is positive, a
 * clockwise arc from the top plus a thick round dot riding toward the arc's end. Colours and sizes
 * are read once from XML attributes in the constructor, and the paints are built from them before
 * any drawing. setProgress stores the value and schedules a redraw, and each onDraw recomputes the
 * centre, draws the layers and moves the dot a step.
 */
package com.quaritra.allbase.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quaritra.allbase.R;

/**
 * OTA升级的自定义进度控件
 */
public class CircleProgressView extends View{
    private Paint mCirclePaint; //中心圆
    private Paint mRingPaint;   // 环形进度条
    private Paint mRingPaintBg; // 环 背景
    private Paint mTextPaint;   // 文字
    private Paint  Propoint;

    private float mRadius;
    private float mRingRadius;
    private float mStrokeWidth;

    private int mXCenter;
    private int mYCenter;
    /**
     * Progress is measured against this fixed total of 100, so a value of 50 fills half the ring.
     */
    private int mTotalProgress = 100;
    private int mProgress;

    private float mTxtHeight;
    private float mTxtWidth;

    private int mCircleColor;
    private int mRingBgColor;
    private int mRingColor;
    /**
     * The dot starts at 90 degrees, which the formula in paintProgressPoint puts at the top, where
     * the arc begins.
     */
    float currentPointAngle = 90;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircleProgressView, 0, 0
        );
        mRadius = typedArray.getDimension(R.styleable.CircleProgressView_radius, 30);
        mStrokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_strokeWidthidth, 10);
        mCircleColor = typedArray.getColor(R.styleable.CircleProgressView_circleColor, 0xFFFFFFFF);
        mRingColor = typedArray.getColor(R.styleable.CircleProgressView_ringColor, 0xFFFFFFFF);
        mRingBgColor = typedArray.getColor(R.styleable.CircleProgressView_ringBgColor, 0xFFFFFFFF);
        typedArray.recycle();
        // Half the stroke is added so the ring's inner edge meets the centre circle: a radius of
        // 30 with a stroke of 10 gives 35, and the stroke spans 30 to 40.
        mRingRadius = mRadius + mStrokeWidth/2;
    }

    private void initVariable() {
        // 初始化画笔
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        //设置线的头类型为圆形，两种可选：ROUND圆形，SQUARE方形(默认)
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        Propoint = new Paint();
        Propoint.setAntiAlias(true);
        Propoint.setColor(mRingColor);
        Propoint.setStyle(Paint.Style.STROKE);

        // The dot is 15 pixels wider than the ring; with a round cap, drawPoint makes a disc this
        // wide, for example 25 for a stroke of 10.
        Propoint.setStrokeWidth(mStrokeWidth+15);
        Propoint.setStrokeCap(Paint.Cap.ROUND);


        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mRingColor);
        mTextPaint.setTextSize(mRadius/2);

        // 计算文字的高度
        Paint.FontMetrics mFontMetrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up to whole
        // pixels.
        mTxtHeight=(int) Math.ceil(mFontMetrics.descent -mFontMetrics.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The centre is taken from the current size on every draw, so the rings follow layout
        // changes.
        mXCenter = getWidth()/2;
        mYCenter = getHeight()/2;

        //绘制中心圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        // 绘制环背景
        RectF ringPaintBGRectF = new RectF();
        ringPaintBGRectF.left = mXCenter - mRingRadius;
        ringPaintBGRectF.top = mYCenter - mRingRadius;
        ringPaintBGRectF.right = mXCenter - mRingRadius + mRingRadius*2;
        ringPaintBGRectF.bottom = mYCenter - mRingRadius + mRingRadius*2;
        // Sweeping 360 degrees with useCenter false strokes only the outline, giving a full ring
        // in the background colour.
        canvas.drawArc(ringPaintBGRectF,0, 360, false, mRingPaintBg); // true for is segment

        // For example, progress 25 sweeps 90 degrees, from the top round to the right side.
        if(mProgress > 0){  //progress小于等于0时，不绘制
            // 画进度环
            RectF ringPaintRectF = new RectF();
            ringPaintRectF.left = mXCenter - mRingRadius;
            ringPaintRectF.top = mYCenter - mRingRadius;
            ringPaintRectF.right = mXCenter - mRingRadius + mRingRadius*2;
            ringPaintRectF.bottom = mYCenter - mRingRadius + mRingRadius*2;
            //从-90度开始，扫过(progress*1.0f / mTotalProgress) * 360度
            canvas.drawArc(ringPaintRectF, -90, (mProgress*1.0f / mTotalProgress) * 360, false, mRingPaint);
            paintProgressPoint(canvas);
        }
    }

    // 绘制进度小圆点
    private void paintProgressPoint(Canvas canvas) {
        Propoint = new Paint();
        Propoint.setAntiAlias(true);
        Propoint.setColor(mRingColor);
        Propoint.setStyle(Paint.Style.STROKE);
        Propoint.setStrokeWidth(mStrokeWidth+15);
        Propoint.setStrokeCap(Paint.Cap.ROUND);
        // No dot is drawn when the sweep is over 359 degrees (progress 100 gives 360) or not
        // positive; progress 99 gives 356.4 and is still drawn.
        if((mProgress*1.0f / mTotalProgress) * 360>359||(mProgress*1.0f / mTotalProgress) * 360<=0){
            return ;

        }

        // The dot moves 5 degrees per draw, and no redraw is scheduled here, so it only moves when
        // something else invalidates the view.
        currentPointAngle = currentPointAngle+5f;

        // The dot stops at the arc's end, 90 plus the sweep: progress 50 caps it at 270, reached
        // from 90 after 36 draws, and a lower progress pulls it straight back.
        if(currentPointAngle>= (mProgress*1.0f / mTotalProgress) * 360+90){
            currentPointAngle= (mProgress*1.0f / mTotalProgress) * 360+90;
        }
        // Subtracting cosine and sine maps angle 90 to the top and 180 to the right side, so
        // increasing angles run clockwise, matching the arc that starts at -90.
        canvas.drawPoint((float) (mXCenter-mRingRadius*Math.cos((currentPointAngle)*Math.PI / 180)),
                (float) (mYCenter-mRingRadius*Math.sin((currentPointAngle)*Math.PI / 180)), Propoint);

    }

    /**
     * There is no range check, and postInvalidate queues the redraw on the UI thread, so this can
     * be called from a worker thread.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        postInvalidate();
    }
}
