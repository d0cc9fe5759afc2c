/*
 * Builds, in code, a FrameLayout that holds a circular image and a SpeakView, plus a looping
 * ValueAnimator. The image is 60dp square, centered, with a colored background clipped to a
 * circle. The SpeakView is 85dp square. startSpeak sets isShow and starts the animator only if it
 * is not already running. stopSpeak clears isShow and cancels the animator. The animator's update
 * listener only stores each value in circleRadius.
 */
package com.mirevel.baiguotong.common_utils.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.SystemUtil

class SpeakImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context,attrs,defStyleAttr) {

    private var isShow = false

    private val imgView: ShapeableImageView
    private val speakView: SpeakView
    private val staveAnimator: ValueAnimator

    private var circleRadius = 0f

    init {
        imgView = ShapeableImageView(context)
        imgView.setBackgroundColor(Color.parseColor("#8952FF"))
        val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
        // RelativeCornerSize(0.5f) makes each corner radius half the view's side, which turns the
        // square into a full circle.
        shapeAppearanceModelBuilder.setTopLeftCorner(CornerFamily.ROUNDED,RelativeCornerSize(0.5f))
        shapeAppearanceModelBuilder.setTopRightCorner(CornerFamily.ROUNDED,RelativeCornerSize(0.5f))
        shapeAppearanceModelBuilder.setBottomLeftCorner(CornerFamily.ROUNDED,RelativeCornerSize(0.5f))
        shapeAppearanceModelBuilder.setBottomRightCorner(CornerFamily.ROUNDED,RelativeCornerSize(0.5f))
        val shapeAppearanceModel = shapeAppearanceModelBuilder.build()
        imgView.setShapeAppearanceModel(shapeAppearanceModel)
        val imgSize = SystemUtil.dp2px(context,60f)
        // 5dp of padding on every side leaves the icon a 50dp area inside the 60dp circle.
        val padding = SystemUtil.dp2px(context,5f)
        imgView.setPaddingRelative(
            padding,
            padding,
            padding,
            padding)
        imgView.setImageResource(R.drawable.icon_capture_open)
        val imgViewParams = LayoutParams(imgSize,imgSize)
        imgViewParams.gravity = Gravity.CENTER
        imgView.layoutParams = imgViewParams
        this.addView(imgView)

        // Starts at the image's full side in pixels (60dp), which is also the animator's lower
        // bound.
        circleRadius = (imgSize * 1).toFloat()

        speakView = SpeakView(context)
        val speakViewSize = SystemUtil.dp2px(context,85.0F)
        // No gravity is set, so FrameLayout places the 85dp SpeakView at its default top-start
        // position, while the image is centered.
        val speakViewParams = LayoutParams(speakViewSize,speakViewSize)
        speakView.layoutParams = speakViewParams
        this.addView(speakView)

        // 气泡尺寸渐变动画（从imgView的尺寸到speakView的尺寸，往返运动）
        staveAnimator = ValueAnimator.ofFloat(
            circleRadius,
            (speakViewParams.width*1).toFloat())

        // Each leg takes 2000 ms. With REVERSE and INFINITE, the value runs from 60dp up to 85dp
        // (in pixels) and back every 4 seconds until it is cancelled.
        staveAnimator.duration = 2000
        //执行次数
        staveAnimator.repeatCount = ValueAnimator.INFINITE
        //往返
        staveAnimator.repeatMode = ValueAnimator.REVERSE
        //添加监听
        staveAnimator.addUpdateListener { animator ->
            circleRadius = animator.animatedValue as Float
        }
    }

    override fun onLayout(changed: Boolean,l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }


    fun setWaveSpeed(targetWaveSpeed: Double) {
    }

    fun startSpeak() {
        if (!isShow) {
            isShow = true
        }
        // start() is only reached when the animator is not running, so a running animation is not
        // restarted.
        if (!staveAnimator!!.isRunning) staveAnimator!!.start()
    }

    fun stopSpeak() {
        if (isShow) {
            isShow = false
        }
        // cancel() leaves circleRadius at its last animated value, and the next start() begins
        // again from the 60dp start value.
        if (staveAnimator!!.isRunning) staveAnimator!!.cancel()
    }

}
