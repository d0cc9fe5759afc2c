/*
 * A circular download-progress indicator driven by offline resource or OCR beans. Each setter
 * turns the bean's downloaded and total sizes into a percentage rounded to one decimal, copies the
 * bean's state and requests a redraw. onDraw chooses what to draw by state. State 0 shows the
 * pause icon, and state 2 shows the delete icon. State 1 draws a gray disc, a blue wedge starting
 * from the top, a white inner disc and the centred percent text. Other state values draw nothing.
 */
package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.utils.SystemUtil
import java.math.BigDecimal

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val progressPaint = Paint()

    private val textPaint = Paint()

    private val circlePaint = Paint()

    private val circlePaintA = Paint()

    private val bitmapPaint = Paint()

    private var progress: Float = 0F

    private var state: Int = 0

    private val pauseIcon: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.icon_down_img_tag)

    private val deleteIcon: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.icon_delete_tag)

    init {
        progressPaint.color = Color.BLUE
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.FILL
        circlePaint.isAntiAlias = true
        circlePaintA.color = Color.GRAY
        circlePaintA.style = Paint.Style.FILL
        circlePaintA.isAntiAlias = true
        textPaint.color = Color.BLACK
        // Text size is in raw pixels and is smaller on pads.
        textPaint.textSize = if (SystemUtil.isPad(context)) 20F else 45F
        textPaint.isAntiAlias = true
        bitmapPaint.isAntiAlias = true

    }

    fun setProgress(offlineResources: OfflineResources) {
        progress = getProgress(offlineResources.downSize, offlineResources.size)
        state = offlineResources.state
        if (offlineResources.state == 0 && offlineResources.downSize > 0){
             state = 0
        }
        postInvalidate()
    }

    fun setOcrProcess(ocrBean: OfflineOcrBean) {
        progress = getProgress(ocrBean.downSize, ocrBean.size)
        state = ocrBean.state
        if (ocrBean.state == 0 && ocrBean.downSize > 0){
            state = 0
        }
        postInvalidate()
    }

    /**
     * Returns downSize as a percentage of size, rounded half-up to one decimal; a size of zero or
     * less gives 0. For example, 1 of 3 gives 33.333…, which rounds to 33.3.
     */
    private fun getProgress(downSize: Long, size: Long):Float {
        val value =
            if (size > 0) {
                downSize * 100.0 / size
            } else
                0.0

        try {
            val setScale = BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP)
            return setScale.toFloat()
        }catch (_: Exception) {
            // 部分语言环境下小数点为逗号
            val string = String.format("%.1f", value)
            val newString = string.replace(",", ".")
            return newString.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2F
        val centerY = height / 2F
        // The radius comes from width alone, so the circles fit only when the view is square.
        val radius = width / 2F
        // For example, progress 25 gives a 90-degree sweep.
        val sweepAngle = 360f * (progress / 100.0f)
        val rectF = RectF(0F, 0F, width * 1F, height * 1F)

        if (state == 0) {
            canvas.drawBitmap(
                pauseIcon,
                centerX - pauseIcon.width / 2,
                centerY - pauseIcon.height / 2,
                bitmapPaint
            )
        } else if (state == 1) {
            canvas.drawCircle(centerX, centerY, radius, circlePaintA)
            // A start angle of -90 puts the start at the top, and useCenter true fills a wedge
            // rather than drawing just an arc.
            canvas.drawArc(rectF, -90f, sweepAngle, true, progressPaint)  // 绘制进度圈
            // The white disc is inset by 10 px and covers the middle of the wedge, leaving a 10 px
            // coloured ring.
            canvas.drawCircle(centerX, centerY, radius - 10, circlePaint)
            val progressText = "$progress%"  // 文本内容
            val textBounds = Rect()  // 文本边框
            textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)  // 获取文本边框
            // drawText positions text by its baseline, so adding half the text height moves the
            // text to roughly the vertical centre.
            canvas.drawText(  // 绘制文本内容
                progressText,
                centerX - textBounds.width() / 2,
                centerY + textBounds.height() / 2,
                textPaint
            )
        } else if (state == 2) {
            canvas.drawBitmap(
                deleteIcon,
                centerX - deleteIcon.width / 2,
                centerY - deleteIcon.height / 2,
                bitmapPaint
            )
        }

    }
}
