/*
 * Draws a fixed-size audio bar and plays one URL through an AudioPlayer. setUrl must come first:
 * it creates the player, fills in the duration once the target is ready, and resets the view when
 * playback completes. After that, play toggles start and stop, and release drops the player. While
 * playing, a repeating animator swings 0 to 10 to 0 each second, stores its value in
 * mValueAnimator, recomputes the remaining seconds and invalidates, so onDraw redraws the
 * background, button, 17 moving bars and seconds label.
 */
package com.mirevel.baiguotong.modules.moment.ui.custom

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import com.mirevel.baiguotong.utils.SystemUtil

class PlayAudioView : View {

    /**
     * Current animator value, from 0 to 10. drawProgress offsets each bar by it, and it is reset
     * to 0 whenever playback stops so the bars go back to rest.
     */
    private var mValueAnimator = 0
    /**
     * Horizontal gap between bars, set in onMeasure and setMaxWidth1.
     */
    private var diff = 0f
    private var mPaint: Paint
    private var textPaint: Paint
    private var bgPaint: Paint
    private var mMatrix: Matrix? = null
    private var bgRectF: RectF? = null
    private var radius = 0f
    private var bitmap: Bitmap? = null
    private var srcSize = 0

    private var animator: ValueAnimator
    /**
     * Clip length in seconds: the player's duration divided by 1000. It is 0 until setUrl's ready
     * callback runs, and again after release.
     */
    private var duration = 0
    /**
     * Seconds shown as the label: duration minus elapsed seconds while playing, and reset to
     * duration when playback stops.
     */
    private var progress = 0
    private var audioPlayer: AudioPlayer? = null

    /**
     * One entry per bar, 17 in all, matching 0..16 in drawProgress and the /17 in the gap. A bar's
     * rest height is measuredHeight / value, so small entries give tall bars; entries of 10 or
     * more grow as the animator rises, while the others shrink.
     */
    private val diffArray = intArrayOf(10, 3, 2, 2, 3, 10, 5, 10, 3, 2, 2, 3, 10, 5, 10, 20, 20)
    /**
     * Width reported by onMeasure: 61.8% of the first value from SystemUtil.getScreenSize. It can
     * only shrink, through setMaxWidth1.
     */
    var maxWidth = (SystemUtil.getScreenSize(context)[0] * 0.618).toInt()
    private var state: PlayState? = null

    /**
     * Builds the animator, the three paints and the start icon; the other three constructors
     * repeat this line for line, so a change here must be made in all four. The bar paint is a
     * 2.5dp white stroke, textPaint is a white 16dp fill also used for the button disc, and
     * bgPaint is a 1dp text_theme_50 stroke whose filter also tints the icon.
     */
    constructor(context: Context?) : super(context) {
        // Runs 0 to 10 and back to 0 in 1000 ms, and repeats without end (repeatCount -1) until
        // cancel is called.
        animator = ObjectAnimator.ofInt(0, 10, 0).apply {
            this.duration = 1000
            this.repeatCount = -1
            this.addUpdateListener {
                mValueAnimator = (it.animatedValue as Int)
                // Remaining seconds, for example duration 12 and currentPosition 4500 give 12 - 4
                // = 8 by integer division.
                audioPlayer?.run { progress = this@PlayAudioView.duration - (currentPosition / 1000) }
                invalidate()
            }
        }
        mPaint = Paint()
        mPaint.color = resources.getColor(R.color.white)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = SystemUtil.dp2px(context, 2.5f).toFloat()
        mPaint.isAntiAlias = true
        textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = SystemUtil.dp2px(context, 16f).toFloat()
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.text_theme_50)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = SystemUtil.dp2px(context, 1f).toFloat()
        bgPaint.isAntiAlias = true
        // SRC_IN with the same color makes the play and pause icons draw as solid shapes in that
        // color when drawn with bgPaint.
        bgPaint.setColorFilter(
            PorterDuffColorFilter(
                resources.getColor(R.color.text_theme_50),
                PorterDuff.Mode.SRC_IN
            )
        )
        // A 24dp radius is half the 48dp height, so both ends of the background are fully round.
        radius = SystemUtil.dp2px(context, 24f).toFloat()
        srcSize = SystemUtil.dp2px(context, 18f)
        bitmap = createBitmap(R.drawable.ic_player_start)
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        animator = ObjectAnimator.ofInt(0, 10, 0).apply {
            this.duration = 1000
            this.repeatCount = -1
            this.addUpdateListener {
                mValueAnimator = (it.animatedValue as Int)
                audioPlayer?.run { progress = this@PlayAudioView.duration - (currentPosition / 1000) }
                invalidate()
            }
        }
        mPaint = Paint()
        mPaint.color = resources.getColor(R.color.white)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = SystemUtil.dp2px(context, 2.5f).toFloat()
        mPaint.isAntiAlias = true
        textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = SystemUtil.dp2px(context, 16f).toFloat()
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.text_theme_50)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = SystemUtil.dp2px(context, 1f).toFloat()
        bgPaint.isAntiAlias = true
        bgPaint.setColorFilter(
            PorterDuffColorFilter(
                resources.getColor(R.color.text_theme_50),
                PorterDuff.Mode.SRC_IN
            )
        )
        radius = SystemUtil.dp2px(context, 24f).toFloat()
        srcSize = SystemUtil.dp2px(context, 18f)
        bitmap = createBitmap(R.drawable.ic_player_start)
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        animator = ObjectAnimator.ofInt(0, 10, 0).apply {
            this.duration = 1000
            this.repeatCount = -1
            this.addUpdateListener {
                mValueAnimator = (it.animatedValue as Int)
                audioPlayer?.run { progress = this@PlayAudioView.duration - (currentPosition / 1000) }
                invalidate()
            }
        }
        mPaint = Paint()
        mPaint.color = resources.getColor(R.color.white)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = SystemUtil.dp2px(context, 2.5f).toFloat()
        mPaint.isAntiAlias = true
        textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = SystemUtil.dp2px(context, 16f).toFloat()
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.text_theme_50)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = SystemUtil.dp2px(context, 1f).toFloat()
        bgPaint.isAntiAlias = true
        bgPaint.setColorFilter(
            PorterDuffColorFilter(
                resources.getColor(R.color.text_theme_50),
                PorterDuff.Mode.SRC_IN
            )
        )
        radius = SystemUtil.dp2px(context, 24f).toFloat()
        srcSize = SystemUtil.dp2px(context, 18f)
        bitmap = createBitmap(R.drawable.ic_player_start)
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        animator = ObjectAnimator.ofInt(0, 10, 0).apply {
            this.duration = 1000
            this.repeatCount = -1
            this.addUpdateListener {
                mValueAnimator = (it.animatedValue as Int)
                audioPlayer?.run { progress = this@PlayAudioView.duration - (currentPosition / 1000) }
                invalidate()
            }
        }
        mPaint = Paint()
        mPaint.color = resources.getColor(R.color.white)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = SystemUtil.dp2px(context, 2.5f).toFloat()
        mPaint.isAntiAlias = true
        textPaint = Paint()
        textPaint.color = resources.getColor(R.color.white)
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = SystemUtil.dp2px(context, 16f).toFloat()
        bgPaint = Paint()
        bgPaint.color = resources.getColor(R.color.text_theme_50)
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = SystemUtil.dp2px(context, 1f).toFloat()
        bgPaint.isAntiAlias = true
        bgPaint.setColorFilter(
            PorterDuffColorFilter(
                resources.getColor(R.color.text_theme_50),
                PorterDuff.Mode.SRC_IN
            )
        )
        radius = SystemUtil.dp2px(context, 24f).toFloat()
        srcSize = SystemUtil.dp2px(context, 18f)
        bitmap = createBitmap(R.drawable.ic_player_start)
    }

    /**
     * Creates the player on the first call and keeps it afterwards. A null or empty url only
     * re-registers the completion listener. The ready callback sets both duration and the label to
     * the length in seconds.
     */
    fun setUrl(url: String?) {
        if (audioPlayer == null)
            audioPlayer = AudioPlayer()
        if (!url.isNullOrEmpty() && audioPlayer != null) {
            audioPlayer?.setTarget(url) {
                if (audioPlayer?.duration != null) {
                    duration = audioPlayer?.duration!! / 1000
                    progress = duration
                    invalidate()
                }
            }
        }
        // On completion the view returns to rest: the animator stops, the label shows the full
        // length, the bars lose their offset and the start icon comes back.
        audioPlayer?.setOnCompletionListener {
            animator.cancel()
            progress = duration
            mValueAnimator = 0
            bitmap = createBitmap(R.drawable.ic_player_start)
            invalidate()
        }
    }

    /**
     * Ignores the parent's specs and always reports maxWidth by 48dp. The gap leaves one height on
     * the left for the button and one on the right for the label, for example width 600 and height
     * 144 give (600 - 288) / 17 = 18, so the bars sit at x 144 to 432.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(maxWidth, SystemUtil.dp2px(context, 48f))
        diff = ((measuredWidth - measuredHeight * 2) / 17).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background rect is built from the first measured size and rebuilt when the measured
        // width changes, for example after setMaxWidth1.
        if (bgRectF == null || bgRectF!!.right != measuredWidth.toFloat()) {
            bgRectF =
                RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        }
        canvas.drawRoundRect(bgRectF!!, radius, radius, bgPaint)
        // White disc with radius 0.3 times the height, centred in the left square of side
        // measuredHeight; the icon is then drawn centred on top of it.
        canvas.drawCircle(
            measuredHeight / 2.toFloat(),
            (measuredHeight / 2).toFloat(),
            measuredHeight * 0.3f,
            textPaint
        )
        bitmap?.let {
            canvas.drawBitmap(
                it,
                (measuredHeight / 2 - it.width / 2).toFloat(),
                (measuredHeight / 2 - it.height / 2).toFloat(),
                bgPaint
            )
        }
        drawLines(canvas)
        drawProgress(canvas)
    }

    /**
     * 绘制
     * @param canvas
     */
    private fun drawProgress(canvas: Canvas) {
        // Each bar is a vertical line (left equals right) whose rest span is centred on half the
        // height. With height 144, entry 10 gives 144 / 20 = 7, so 65 to 79; entry 2 gives 36 to
        // 108. yBtm is the upper end and yTop the lower one.
        for (i in 0..16) {
            val left = measuredHeight + diff * i
            val yBtm = (measuredHeight / 2 - measuredHeight / (diffArray[i] * 2)).toFloat()
            val right = measuredHeight + diff * i
            val yTop = (measuredHeight / 2 + measuredHeight / (diffArray[i] * 2)).toFloat()
            val top: Float
            // The whole bar also shifts down by the animator value. For height 144 at value 10,
            // entry 10 grows by 21.6 at each end to about 43.4 to 110.6, while entry 2 shrinks by
            // 21.6 at each end to 57.6 to 96.4.
            var bottom = yTop + mValueAnimator
            if (diffArray[i] >= 10) {
                top = yBtm - mValueAnimator * 0.15f * measuredHeight / diffArray[i]
                bottom += mValueAnimator * 0.15f * measuredHeight / diffArray[i]
            } else {
                top = yBtm + mValueAnimator * 0.015f * measuredHeight
                bottom -= mValueAnimator * 0.015f * measuredHeight
            }
            canvas.drawLine(
                left,
                top,
                right,
                bottom,
                mPaint
            )
        }
    }

    /**
     * 绘制时间
     */
    private fun drawLines(canvas: Canvas) {
        // Draws the progress seconds with an "s" suffix, starting 40dp from the right edge and 6dp
        // below the middle line.
        canvas.drawText(
            progress.toString() + "s",
            measuredWidth - SystemUtil.dp2px(context, 40f).toFloat(),
            measuredHeight / 2.toFloat() + SystemUtil.dp2px(context, 6f),
            textPaint
        )
    }

    /**
     * Toggles playback, using the running animator as the playing state; either way the label
     * first resets to the full length. Stopping swaps in the start icon, stops the player and
     * flattens the bars. Starting swaps in the pause icon and starts both the player and the
     * animator, whose updates then drive the redraws.
     */
    fun play() {
        progress = duration
        if (animator.isRunning) {
            bitmap = createBitmap(R.drawable.ic_player_start)
            audioPlayer?.stop()
            animator.cancel()
            mValueAnimator = 0
            invalidate()
        } else {
            bitmap = createBitmap(R.drawable.ic_player_pause)
            audioPlayer?.start()
            animator.start()
        }
    }

    /**
     * Icons are decoded again and scaled to an srcSize (18dp) square each time the button changes.
     */
    private fun createBitmap(drawableId: Int): Bitmap {
        return createBitmap(drawableId, srcSize)
    }

    private fun createBitmap(drawableId: Int, size: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, drawableId)
        return Bitmap.createScaledBitmap(bitmap, size, size, true)
    }

    /**
     * Cancels the animation, then stops and drops the player; a later setUrl builds a new one.
     */
    fun release() {
        duration = 0
        animator.cancel()
        audioPlayer?.stop()
        audioPlayer = null
    }

    /**
     * Only narrows the view: widths from 20 up to, but below, the current maxWidth are kept as the
     * new maxWidth, so later onMeasure calls report them too; anything else is ignored. The bar
     * gap is recomputed from the current measured height, as in onMeasure.
     */
    fun setMaxWidth1(measuredWidth: Int) {
        if (measuredWidth in 20 until maxWidth) {
            maxWidth = measuredWidth
            setMeasuredDimension(measuredWidth, SystemUtil.dp2px(context, 48f))
            diff = ((measuredWidth - measuredHeight * 2) / 17).toFloat()
            invalidate()
        }
    }

    enum class PlayState {
        START, STOP
    }
}
