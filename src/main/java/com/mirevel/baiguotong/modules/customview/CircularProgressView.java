/*
 * Draws a round indicator in one of two modes. In the first it shows a filled background disc plus
 * a filled wedge whose sweep is the progress percentage. In the second, when notSend is set, it
 * shows a coloured disc with an exclamation mark. The constructor reads styled attributes into
 * four paints and an optional gradient. onMeasure computes the centred square mRectF that onDraw
 * needs, so drawing depends on a prior measure pass. Setters change a paint or state and then
 * invalidate.
 */
package com.mirevel.baiguotong.modules.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.utils.SystemUtil;

public class CircularProgressView extends View {
    private final Paint mBackPaint, mProgPaint, mBackPaint2, mTextPaint;
    private final Context mCtx;
    /**
     * Text-centring offsets, computed once from the glyph bounds at construction.
     */
    private final float offSetY, offSetX;
    /**
     * When true, onDraw shows the alert disc and "!" instead of progress. setProgress(int) clears
     * it; the end or cancel of an animated setProgress sets it.
     */
    protected boolean notSend;
    private RectF mRectF;
    /**
     * Null unless a gradient was configured; onMeasure rebuilds the shader from it.
     */
    private int[] mColorArray;

    /**
     * Percentage that onDraw turns into a sweep with integer maths. For example, 33 gives
     * 33*360/100 = 118 degrees.
     */
    private int mProgress;

    public CircularProgressView(Context ctx) {
        this(ctx, null);
    }

    public CircularProgressView(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public CircularProgressView(Context ctx, @Nullable AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mCtx = ctx;

        // 背景圆环画笔
        mBackPaint = new Paint();
        // With FILL style the stroke width does not widen the drawn shape; onMeasure reads it back
        // only to shrink the diameter.
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        mBackPaint.setAntiAlias(true); // 抗锯齿
        mBackPaint.setDither(true); // 抗抖动
        mBackPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_cpvBackWidth, 5));
        mBackPaint.setColor(ta.getColor(R.styleable.CircularProgressView_cpvBackColor, Color.LTGRAY));

        // 背景圆环
        mBackPaint2 = new Paint();
        mBackPaint2.setStyle(Paint.Style.FILL);
        mBackPaint2.setStrokeCap(Paint.Cap.ROUND); // 圆角
        mBackPaint2.setAntiAlias(true); // 抗锯齿
        mBackPaint2.setDither(true); // 抗抖动
        mBackPaint2.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_cpvBackWidth, 5));
        // The alert disc colour comes from a fixed colour resource, not from an attribute.
        mBackPaint2.setColor(ctx.getColor(R.color.text_red));

        // 前景进度画笔
        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.FILL);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        mProgPaint.setAntiAlias(true); // 抗锯齿
        mProgPaint.setDither(true); // 抗抖动
        mProgPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_cpvProgWidth, 10));
        mProgPaint.setColor(ta.getColor(R.styleable.CircularProgressView_cpvProgColor, Color.BLUE));

        // 感叹号文字
        mTextPaint = new TextPaint();
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD));
        mTextPaint.setTextSize(SystemUtil.dp2px(ctx,22));
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        mTextPaint.setAntiAlias(true); // 抗锯齿
        mTextPaint.setDither(true); // 抗抖动
        mTextPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_cpvBackWidth, 5));
        mTextPaint.setColor(ta.getColor(R.styleable.CircularProgressView_cpvBackColor, Color.WHITE));
        Rect rect = new Rect();
        mTextPaint.getTextBounds("!",0,1,rect);
        // getTextBounds gives a negative top above the baseline, so this is the glyph's vertical
        // middle relative to the baseline. The integer division happens before the float store.
        // With top -30 and bottom 0 it is -15, so the baseline lands 15 px below the centre.
        offSetY = (rect.top+rect.bottom)/2;
        offSetX = mTextPaint.measureText("!")/2;

        // 设置进度渐变
        int cl_start = ta.getColor(R.styleable.CircularProgressView_cpvProgStartColor, Color.WHITE);
        int cl_final = ta.getColor(R.styleable.CircularProgressView_cpvProgFinalColor, Color.WHITE);
        // The gradient is used only when both attributes are set to non-white colours; otherwise
        // the plain progress colour is used.
        if (cl_start != Color.WHITE && cl_final != Color.WHITE) {
            mColorArray = new int[]{
                    cl_start,
                    cl_final
            };
        } else mColorArray = null;

        // 设置进度
        mProgress = ta.getInteger(R.styleable.CircularProgressView_cpvProgress, 0);

        // The TypedArray must be recycled after the last read above.
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Both sizes exclude padding, so the ring sits inside the padded area.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // 圆弧直径
        int diameter = (int) ((width > height ? height : width) -
                (mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ?
                        mBackPaint : mProgPaint).getStrokeWidth());
        // 圆弧矩形边界
        mRectF = new RectF(
                getPaddingLeft() + (width - diameter) / 2,
                getPaddingTop() + (height - diameter) / 2,
                getPaddingLeft() + (width - diameter) / 2 + diameter,
                getPaddingTop() + (height - diameter) / 2 + diameter
        );

        // The attribute gradient is applied here because it needs the measured width. It is
        // rebuilt on every measure pass.
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs vertically from y 0 to y equal to the measured width, and mirrors
            // beyond that.
            mProgPaint.setShader(new LinearGradient(
                    0,
                    0,
                    0,
                    getMeasuredWidth(),
                    mColorArray,
                    null,
                    Shader.TileMode.MIRROR
            ));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景圆
        if (notSend) {
            canvas.drawArc(mRectF, 0, 360, false, mBackPaint2);
            // The position comes from the ring's centre, so padding and non-square sizes are covered.
            canvas.drawText("!",mRectF.centerX() - 3, mRectF.centerY() - offSetY, mTextPaint);
        } else {
            canvas.drawArc(mRectF, 0, 360, false, mBackPaint);

            // 绘制进度圆
            canvas.drawArc(mRectF, 275, mProgress * 360 / 100, true, mProgPaint);
        }

    }

    /**
     * 感叹号
     */
    public void setNotSend(boolean notSend) {
        // Leaves mProgress untouched, so clearing the flag shows the last progress again.
        this.notSend = notSend;
        invalidate();
    }

    /**
     * 改变进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        // Clearing notSend first ensures the new progress is what gets drawn.
        notSend = false;
        mProgress = progress;
        invalidate();
    }

    /**
     * 改变进度
     *
     * @param progress 进度
     * @param time     过渡动画时间
     */
    public void setProgress(int progress, long time) {
        // A zero or negative duration sets progress at once with no animation.
        if (time <= 0) {
            setProgress(progress);
        } else {
            // The animation always starts from 0, not from the current progress.
            // OvershootInterpolator makes values run past the target before settling, so the wedge
            // briefly over-sweeps.
            ValueAnimator animator = ValueAnimator.ofInt(0, progress);
            animator.addUpdateListener(animation -> {
                // Writes mProgress directly, so notSend keeps its current value during the
                // animation.
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            });
            animator.setInterpolator(new OvershootInterpolator());
            animator.setDuration(time);
            animator.start();
            // Whether the animation finishes or is cancelled, the view then switches to the alert
            // disc. getProgress() still returns the last animated value.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setNotSend(true);
                    invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    setNotSend(true);
                    invalidate();

                }
            });

        }
    }

    /**
     * 更改背景圆宽度
     *
     * @param width 宽度
     */
    public void setBackWidth(int width) {
        // Only invalidates. mRectF keeps its old diameter until the next measure pass recomputes
        // it from the new width.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 更改背景圆颜色
     *
     * @param colorId 颜色id
     */
    public void setBackColor(int colorId) {
        // The argument is a colour resource id, resolved against the view's context.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    /**
     * 更改进度圆宽度
     *
     * @param width 宽度
     */
    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 更改前景圆颜色
     *
     * @param colorId 颜色id
     */
    public void setProgColor(int colorId) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        // Dropping the shader lets the plain colour show instead of a gradient.
        mProgPaint.setShader(null);
        invalidate();
    }

    /**
     * 设置前景圆渐变
     *
     * @param colorId_start 起始色
     * @param colorId_final 结束色
     */
    public void setProgColor(int colorId_start, int colorId_final) {
        mColorArray = new int[]{
                ContextCompat.getColor(getContext(), colorId_start),
                ContextCompat.getColor(getContext(), colorId_final)
        };
        // Uses the current measured width, which is 0 before the first measure. The stored
        // mColorArray lets onMeasure rebuild the gradient with the real width.
        mProgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                getMeasuredWidth(),
                mColorArray,
                null,
                Shader.TileMode.MIRROR
        ));
        invalidate();
    }

    /**
     * 设置前景圆渐变
     *
     * @param array 渐变色组
     */
    public void setProgColor(int[] array) {
        // A gradient needs at least two colours, so shorter or null input leaves the paint as it
        // was.
        if (array == null || array.length < 2) return;

        mColorArray = new int[array.length];

        for (int i = 0; i < array.length; i++) {
            // Each entry is a colour resource id, converted to a colour value in order.
            mColorArray[i] = ContextCompat.getColor(getContext(), array[i]);
        }

        mProgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                getMeasuredWidth(),
                mColorArray,
                null,
                Shader.TileMode.MIRROR
        ));
        invalidate();
    }

    /**
     * 获取进度条进度
     */
    public int getProgress() {
        // During an animation this returns the current animated value, which can pass the target.
        return mProgress;
    }

    public boolean isNotSend() {
        return notSend;
    }
}
