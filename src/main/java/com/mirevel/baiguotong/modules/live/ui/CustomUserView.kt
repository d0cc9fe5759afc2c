/*
 * Draws a fixed text label over a semi-transparent red cap of a circle. onMeasure derives the
 * radius from half the width and the centre from the view's size. onDraw reads those fields on
 * every draw, so the drawing depends on a measure pass having run first.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.mirevel.baiguotong.R

class CustomUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var backgroundPaint = Paint()
    private var contentPaint = Paint()
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f


    init {
        //设置背景画笔。
        backgroundPaint.apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
        }

        //设置内容画笔。
        contentPaint.apply {
            color = Color.WHITE
            textSize = 30f
            textAlign = Paint.Align.CENTER
        }
    }


    /**
     * Takes the spec sizes as they are, whatever the mode; for example 200 by 100 gives radius 100
     * and centre (100, 50).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        //计算圆形半径和圆心坐标。
        radius = width / 2f
        centerX = radius
        centerY = height / 2f

        //设置视图大小。
        setMeasuredDimension(width, height)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //绘制倾斜的扇形背景。
        paint.color = Color.parseColor("#66FF0000")
        path.reset()
        path.moveTo(centerX - radius, centerY)
        // The oval is the full-width circle, for the example sizes 0, -50 to 200, 150. The arc
        // starts at -158 degrees and sweeps 135 across the top. With forceMoveTo true it begins a
        // new contour there, so the fill closes it with a straight chord.
        path.arcTo(
            0f, centerY - radius, centerX + radius, centerY + radius,
            202 - 360f, 135f, true
        )
        canvas.drawPath(path, paint)
        //绘制内容。
        canvas.drawText(
            context.getString(R.string.直播),
            centerX,
            centerY / 7 * 3,
            contentPaint
        )

    }
    private val paint = Paint()
    private val path = Path()


}
