/*
 * Draws a round voice control whose look follows an AudioState value. Assigning `state` picks a
 * bitmap and may start or stop an effect. `onDraw` then either centres that bitmap or draws a
 * theme-coloured disc with three white bars. The bars' lengths come from `diff`. In PLAYING an
 * ObjectAnimator drives `diff` through `setDiff`, and each call forces a redraw. PLAYSTOP cancels
 * the animator and puts `diff` back to zero. Every constructor builds the same two paints and the
 * starting bitmap, so `onDraw` never meets an uninitialised lateinit.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.SystemUtil.dp2px

/**
 * @Description：当前ui分为五种状态，定义为AudioState
 *
 */
class AudioView : View {
    /**
     * Side length in pixels of the default bitmap, and also the diameter of the background disc,
     * which is drawn with radius `srcSize shr 1`.
     */
    private var srcSize = SystemUtil.dp2px(context, 60f)
    private lateinit var paint: Paint
    private lateinit var bgPaint: Paint
    private var lineWidth = 0
    private lateinit var imgRecord: Bitmap
    /**
     * Offset in pixels that lengthens the two outer bars and shortens the middle bar by the same
     * amount.
     */
    private var diff = 0f
    /**
     * Built on the first call to `playing()` and then reused, so its start and peak values are
     * fixed at that moment.
     */
    private var animator: ObjectAnimator? = null
    var state = AudioState.TOSTARTRECORD
        /**
         * 当改变状态时，触发重绘
         *
         * @param state
         */
        set(state) {
            //判断状态是否一致，如果一样，不进行改变
            if (field === state) {
                // Reassigning the current state does nothing, so the bitmap is not decoded again
                // and the animator is not restarted.
                return
            }
            field = state
            var b: Bitmap? = null
            when (state) {
                AudioState.TOSTARTRECORD -> b = createBitmap(R.drawable.voip_press_talk)
                AudioState.RECORDING -> {
                    // RECORDING is the only state that uses the smaller 30dp bitmap; every other
                    // state uses `srcSize`.
                    b = createBitmap(R.drawable.voip_press_talk, dp2px(context, 30f))
                    startRecordingAnimation()
                }
                AudioState.STOPRECORD -> b = createBitmap(R.drawable.voip_press_talk)
                AudioState.PLAYING -> {
                    b = createBitmap(R.drawable.voip_press_talk)
                    playing()
                }
                AudioState.PLAYSTOP -> {
                    b = createBitmap(R.drawable.voip_press_talk)
                    if (animator != null) animator!!.cancel()
                    // Resetting `diff` to 0 leaves the bars at rest length: outer bars h/5 and
                    // middle bar 2h/5.
                    setDiff(0f)
                    invalidate()
                }
            }
            imgRecord = b!!
            invalidate()
        }
    /**
     * Must stay public and keep this name, because the animator in `playing()` reaches the "diff"
     * property by calling `setDiff` through reflection.
     */
    fun setDiff(diff: Float) {
        this.diff = diff
        invalidate()
    }

    constructor(context: Context) : super(context) {
        //声浪画笔初始化
        paint = Paint()
        paint.color = resources.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(context, 5f).toFloat()
        paint.isAntiAlias = true

        //声浪背景圈
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.theme_color)
        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = dp2px(context, 5f).toFloat()
        bgPaint.isAntiAlias = true
        lineWidth = dp2px(context, 5f)
        // Every constructor sets this bitmap, so the centred bitmap can be drawn before `state` is
        // ever assigned.
        imgRecord = createBitmap(R.drawable.voip_press_talk)
    }

    /**
     * The same paint and bitmap setup is repeated in all four constructors, so a change to one
     * needs the same change in the others.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //声浪画笔初始化
        paint = Paint()
        paint.color = resources.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(context, 5f).toFloat()
        paint.isAntiAlias = true

        //声浪背景圈
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.theme_color)
        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = dp2px(context, 5f).toFloat()
        bgPaint.isAntiAlias = true
        lineWidth = dp2px(context, 5f)
        imgRecord = createBitmap(R.drawable.voip_press_talk)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //声浪画笔初始化
        paint = Paint()
        paint.color = resources.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(context, 5f).toFloat()
        paint.isAntiAlias = true

        //声浪背景圈
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.theme_color)
        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = dp2px(context, 5f).toFloat()
        bgPaint.isAntiAlias = true
        lineWidth = dp2px(context, 5f)
        imgRecord = createBitmap(R.drawable.voip_press_talk)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        //声浪画笔初始化
        paint = Paint()
        paint.color = resources.getColor(R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(context, 5f).toFloat()
        paint.isAntiAlias = true

        //声浪背景圈
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.theme_color)
        bgPaint.style = Paint.Style.FILL
        bgPaint.strokeWidth = dp2px(context, 5f).toFloat()
        bgPaint.isAntiAlias = true
        lineWidth = dp2px(context, 5f)
        imgRecord = createBitmap(R.drawable.voip_press_talk)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // These three states draw the disc and bars; TOSTARTRECORD and RECORDING draw only the
        // bitmap.
        if (state == AudioState.PLAYING || state == AudioState.STOPRECORD || state === AudioState.PLAYSTOP) {
            //底部圆圈绘制
            canvas.drawCircle(
                (width shr 1).toFloat(),
                (height shr 1).toFloat(),
                (srcSize shr 1).toFloat(),
                bgPaint)

            //画三条白色声浪线
            canvas.drawLine(
                width / 3f,
                (height / 2 - height / 10f - diff).toFloat(),
                width / 3f,
                (height / 2 + height / 10f + diff).toFloat(),
                paint
            )
            // The middle bar moves opposite to the outer bars. For height 100 and diff 10, the
            // outer bars run from 30 to 70 (length 40) and the middle bar runs from 40 to 60
            // (length 20). `height / 2` is integer division, so a height of 101 centres the bars
            // at 50.
            canvas.drawLine(
                width / 2f,
                height / 2 - height / 5f + diff,
                width / 2f,
                (height / 2 + height / 5f - diff).toFloat(),
                paint
            )
            canvas.drawLine(
                width * 2 / 3f,
                (height / 2 - height / 10f - diff).toFloat(),
                width * 2 / 3f,
                (height / 2 + height / 10f + diff).toFloat(),
                paint
            )
        } else {
            // Centres the bitmap inside the view, whatever the view's size.
            canvas.drawBitmap(
                imgRecord,
                (width - imgRecord.width) / 2f,
                (height - imgRecord.height) / 2f,
                null
            )
        }
    }

    private var isPlaying = false
    fun playing() {
        if (animator == null) {
            // Animates diff from its current value up to one tenth of the view height and back,
            // over one second, with linear timing and endless repeats. If the view height is still
            // 0 here, the peak value is 0.
            animator = ObjectAnimator.ofFloat(
                this,
                "diff",
                diff,
                height / 10f,
                diff
            )
            animator?.duration = 1000
            animator?.setInterpolator(LinearInterpolator())
            animator?.repeatCount = Animation.INFINITE
        }
        isPlaying = true
        animator?.start()
    }

    private fun startRecordingAnimation() {
        // 缩小大小动画
        imgRecord.width = dp2px(context, 30f)
        imgRecord.height = dp2px(context, 30f)
        invalidate()
    }

    /**
     * 两个重载方法，通过图片资源id和大小设置绘制出新的图片
     *
     * @param drawableId
     * @return
     */
    private fun createBitmap(drawableId: Int): Bitmap {
        // Scales to a square of `srcSize` on each side.
        return createBitmap(drawableId, srcSize)
    }

    private fun createBitmap(drawableId: Int, endSize: Int): Bitmap {
        val decodeResource = BitmapFactory.decodeResource(resources, drawableId)
        // Forces the decoded image into an endSize by endSize square with filtering, so a
        // non-square drawable does not keep its aspect ratio.
        return Bitmap.createScaledBitmap(
            decodeResource,
            endSize,
            endSize,
            true
        )
    }
}
