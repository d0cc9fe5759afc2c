/*
 * Draws a round record button made of three layers: a white ring, a progress arc that turns green
 * while recording, and a filled centre circle that shrinks from radius 70 to 20 while recording.
 * startRecording resets progress and starts a self-rescheduling tick that adds 0.1 every 100 ms,
 * and each tick redraws the view. The loop ends when stopRecording clears isRecording or when
 * progress reaches 20.
 */
package com.mirevel.baiguotong.modules.im.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * The ring's stroke is centred at 70 + 5 with width 10, so it spans radius 70 to 80 and its
     * inner edge meets this idle circle.
     */
    private val defaultCircleRadius = 70f
    private val recordingCircleRadius = 20f
    private var isRecording = false
    private var progress = 0f
    private val progressWidth = 10f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景圆圈
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        canvas.drawCircle(width / 2f, height / 2f, defaultCircleRadius + progressWidth / 2, paint)
        // 绘制进度
        paint.color = if (isRecording) Color.GREEN else Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        // The arc's bounds are the view inset by half the stroke, and it starts at the top (-90°);
        // for example, progress 5 gives a 90° sweep, a quarter turn.
        canvas.drawArc(progressWidth / 2,
            progressWidth / 2,
            width - progressWidth / 2,
            height - progressWidth / 2,
            -90f,
            360 * progress / 20,
            false,
            paint)
        // 绘制中心圆
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        val radius = if (isRecording) recordingCircleRadius else defaultCircleRadius
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    fun startRecording() {
        isRecording = true
        progress = 0f
        invalidate()
        updateProgress()
    }

    fun stopRecording() {
        isRecording = false
        progress = 0f
        invalidate()
    }

    /**
     * Each tick adds 0.1 and reposts itself after 100 ms, so reaching 20 takes about 200 ticks,
     * roughly 20 seconds; once isRecording is false, the next tick does nothing and the chain
     * ends.
     */
    private fun updateProgress() {
        if (isRecording) {
            progress += 0.1f
            invalidate()
            if (progress < 20) {
                postDelayed({ updateProgress() }, 100)
            } else {
                stopRecording()
            }
        }
    }
}
