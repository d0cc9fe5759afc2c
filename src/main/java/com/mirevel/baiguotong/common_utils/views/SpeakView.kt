/*
 * Draws three concentric stroked rings centered in the view, and their radii step outward each
 * time startSpeak is called, so the caller's call rate drives the ripple. startSpeak is throttled
 * to one step per 100 ms. The first step after stopSpeak seeds the rings at staggered radii. Each
 * later step grows every ring by 5px and wraps it to zero once it passes the edge. stopSpeak
 * collapses the rings to zero and redraws.
 */
package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SpeakView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context,attrs,defStyleAttr) {

    private val paintCircle= Paint()

    private val paintCircle2= Paint()

    private var isOpen = false

    private var radiusTwo = 0f
    private var radiusThree = 0f
    private var radius = 0f


    /**
     * Set when the view is constructed, so startSpeak calls in the first 100 ms after creation are
     * ignored.
     */
    private var lastTime = System.currentTimeMillis()

    init {

        //设置画笔的颜色
        paintCircle.setColor(Color.parseColor("#80BEC5CC"))
        //定义是否应在绘制时启用抗锯齿
        paintCircle.setAntiAlias(true)
        //设置该画笔的样式，表示绘制的图形为空心
        paintCircle.setStyle(Paint.Style.STROKE)
        //设置空心的边框宽度
        paintCircle.setStrokeWidth(3F)

        //设置画笔的颜色
        paintCircle2.setColor(Color.RED)
        //定义是否应在绘制时启用抗锯齿
        paintCircle2.setAntiAlias(true)
        //设置该画笔的样式，表示绘制的图形为空心
        paintCircle2.setStyle(Paint.Style.STROKE)
        //设置空心的边框宽度
        paintCircle2.setStrokeWidth(3F)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawableCircle(canvas)
    }

    private fun drawableCircle(canvas: Canvas){
        val centerX = width / 2F
        val centerY = height / 2F

        canvas.drawCircle(centerX, centerY,radius,paintCircle)
        canvas.drawCircle(centerX, centerY,radiusTwo,paintCircle)
        canvas.drawCircle(centerX, centerY,radiusThree,paintCircle)

    }

    fun startSpeak(){
        if (System.currentTimeMillis() - lastTime > 100) {
            lastTime = System.currentTimeMillis()

            val i = 5F
            // Example: for a view 200px wide, width/2 is integer division, so maxRadius = 100 - 5
            // = 95 and minRadius = 50, and seeding gives radii 0, 25 and 50.
            val maxRadius = (width/2) - i
            val minRadius = (width/4F)
            if (!isOpen){
                isOpen = true
                radius = 0F
                radiusTwo = minRadius/2F
                radiusThree = minRadius
            }else{
                radius+=i
                radiusTwo+=i
                radiusThree+=i
                // Each ring wraps on its own, so the three rings stay staggered as they cycle
                // instead of resetting together.
                if (radius > maxRadius){
                    radius = 0F
                }
                if (radiusTwo > maxRadius){
                    radiusTwo = 0F
                }
                if (radiusThree > maxRadius){
                    radiusThree = 0F
                }
            }
            // post queues invalidate() on the UI thread, so the redraw request is valid even if
            // startSpeak runs on another thread; stopSpeak uses postInvalidate for the same
            // reason.
            post{
                invalidate()
            }
        }
    }

    fun stopSpeak(){
        radius = 0F
        radiusTwo = 0F
        radiusThree = 0F
        isOpen = false
        postInvalidate()
    }
}
