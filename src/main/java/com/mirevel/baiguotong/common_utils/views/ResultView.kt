/*
 * Shows a bitmap with recognized text regions on top of it: each region's box is filled with a
 * paint colour and its translated text is drawn inside, sized to fit. Callers pass the bitmap,
 * target display size and rotation through setImgSize, and the recognition result through
 * setOcrResult. The ocrType given there picks one of three drawing routines in onDraw; each parses
 * a different box format into a Polygon, turns it into a Path and maps it with pathMatrix. Pan and
 * pinch gestures update bitmapLeft/bitmapTop and the scale factors, which every draw uses to
 * rebuild imageMatrix and pathMatrix, so the boxes move together with the bitmap. While a finger
 * is down, isSlide hides the text and only the boxes are drawn.
 */
package com.mirevel.baiguotong.common_utils.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.model.Lines
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.offline.model.Point
import com.mirevel.baiguotong.modules.offline.model.Polygon
import com.mirevel.baiguotong.modules.offline.model.Regions
import com.mirevel.baiguotong.modules.offline.model.WordsBlock
import kotlin.math.abs

class ResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val TAG = javaClass.simpleName

    /**
     * Holds the last non-null result passed to setOcrResult; a null argument there leaves it
     * unchanged.
     */
    private var results: OcrResult? = null
    private var bitmap: Bitmap? = null
    private val mPaint = Paint()
    private val bitMapPaint = Paint()
    private val textPaint = Paint()
    private val mPaintA = Paint()
    private var failListener: FailListener? = null
    /**
     * Rotation in degrees as given to setImgSize. Only 0 and 90 get boxes in the ocrType 0 routine
     * and text in ocrType 0 and 1. calculateTextSize also reads this field directly.
     */
    private var rotation = 0

    interface FailListener {
        fun failResult()
    }

    fun setFailListener(failListener: FailListener) {
        this.failListener = failListener
    }

    fun getResultData(): OcrResult? {
        return results
    }

    /**
     * width and height are the size the bitmap should occupy on screen, and the scale factors map
     * bitmap pixels to that size. Example: a 2160x3840 bitmap with width 1080 and height 1920
     * gives scaleFactorW = scaleFactorH = 0.5. The pan offset is not reset here, so an earlier
     * drag still shifts the new image.
     */
    fun setImgSize(width: Int, height: Int, bitmap: Bitmap, rotation: Int) {
        this.bitmap = bitmap
        imgWidth = bitmap.width
        imgHeight = bitmap.height
        scaleFactorW = width * 1.0f / bitmap.width
        scaleFactorH = height * 1.0f / bitmap.height
        this.rotation = rotation
        // postInvalidate may be called from a non-UI thread; the redraw then happens later on the
        // UI thread.
        postInvalidate()
    }


    /**
     * ocrType selects the routine that onDraw uses: 0 reads regions with string boxes, 1 reads
     * words_block_list with point lists, and 2 reads regions with per-line boxes. A null result
     * returns before ocrType is stored, so both the old type and the old result stay.
     */
    fun setOcrResult(data: OcrResult?, ocrType: Int = 0) {
        if (data == null) {
            return
        }
        this.ocrType = ocrType
        results = data
        postInvalidate()
    }

    /**
     * Defaults to 0. Values other than 0, 1 and 2 make onDraw draw nothing, not even the bitmap.
     */
    private var ocrType = 0

    init {
        bitMapPaint.style = Paint.Style.FILL
        bitMapPaint.isAntiAlias = true

        // mPaint is the filled box colour drawn under the text. textPaint is white, and its
        // textSize is overwritten by calculateTextSize before every text draw.
        mPaint.style = Paint.Style.FILL
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.textSize = 8f
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 5f
        mPaint.color = resources.getColor(R.color.ppw_more_pay)

        mPaintA.style = Paint.Style.FILL
        mPaintA.textAlign = Paint.Align.LEFT
        mPaintA.textSize = 8f
        mPaintA.isAntiAlias = true
        mPaintA.strokeWidth = 5f
        mPaintA.color = resources.getColor(R.color.text_orange)

        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.color = Color.WHITE
        textPaint.textSize = 14f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (ocrType) {
            0 -> {
                drawYouDao(canvas)
            }

            1 -> {
                drawHuaWei(canvas)
            }

            2 -> {
                drawOffline(canvas)
            }
        }
    }

    /**
     * Pan offset in view pixels, accumulated by onScroll. It is added after scaling, so dragging
     * moves the image by the finger distance whatever the zoom.
     */
    private var bitmapLeft = 0f
    private var bitmapTop = 0f
    /**
     * True from a touch down until up or cancel. While it is true, the draw routines skip text and
     * draw only the bitmap and boxes.
     */
    private var isSlide = false
    private fun drawYouDao(canvas: Canvas?) {
        if (canvas != null) {
            // Image and boxes share one transform: scale bitmap pixels, then centre the scaled
            // image in the view and add the pan. Example: a 1080x1920 view with a 2160x3840 bitmap
            // at scale 0.5 gives a 1080x1920 image and offset (0, 0) before panning. Zooming to
            // 0.6 gives a 1296x2304 image and offset (-108, -192).
            val newImgWidth = imgWidth * scaleFactorW
            val newImgHeight = imgHeight * scaleFactorH
            pathMatrix.reset()
            pathMatrix.postScale(scaleFactorW, scaleFactorH)
            pathMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            // imageMatrix places the bitmap. It is built the same way as pathMatrix, so a box
            // coordinate in bitmap pixels lands on the same screen point as that pixel.
            imageMatrix.reset()
            imageMatrix.setScale(scaleFactorW, scaleFactorH)
            imageMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            var path: Path? = null
            bitmap?.let {
                canvas.drawBitmap(it, imageMatrix, bitMapPaint)
            }
            // Without regions only the bitmap is shown.
            if (results?.regions.isNullOrEmpty()) {
                return
            }
            var text = ""

            // Each region opens one save, and every rotation branch restores it before the text
            // step, so the text step starts from a balanced canvas and opens its own pair.
            results?.regions?.forEach { region ->
                path = Path()
                canvas.save()
                when (rotation) {
                    0 -> {
                        // parseUpBoundingBox keeps only x0, y0, x1 and y2 of the eight numbers.
                        // The result is an axis-aligned rectangle in bitmap pixels, which
                        // pathMatrix then maps to view pixels.
                        path = createUpPathFromPolygon(parseUpBoundingBox(region.boundingBox))
                        path?.transform(pathMatrix)
                        canvas.drawPath(path!!, mPaint)
                        canvas.restore()
                    }

                    90 -> {
                        // For 90 degrees, parseNinetyDegreesBoundingBox moves the box coordinates
                        // into the displayed bitmap's frame using imgWidth; see the example there.
                        path = createUpPathFromPolygon(parseNinetyDegreesBoundingBox(region.boundingBox))
                        path?.transform(pathMatrix)
                        canvas.drawPath(path!!, mPaint)
                        canvas.restore()
                    }

                    // No box is drawn for 270 or 180 degrees; the state saved above is still restored,
                    // so the next region starts from the same unturned canvas.
                    270 -> {
                        canvas.restore()
                    }

                    else -> {
                        canvas.restore()
                    }
                }
                // Text layout uses the box after mapping, so rectF is in view pixels. A missing or
                // empty translation is shown as the placeholder xx.
                if (!isSlide) {
                    text = region.translation.run {
                        if (!region.translation.isNullOrEmpty()) {
                            region.translation!!
                        } else {
                            "xx"
                        }
                    }


                    val rectF = RectF()
                    path?.computeBounds(rectF, true)

                    canvas.save()
                    // 获取符合宽高的文字大小
                    val textSize = calculateTextSize(textPaint, text, rectF)
                    textPaint.textSize = textSize
                    var left = 0f
                    var top = 0f
                    // At 0 degrees, text starts 25 px right of and 35 px below the box's top-left
                    // corner and wraps at the box width minus 8. At 90 degrees, the canvas turns
                    // by -270 degrees (90 degrees clockwise) around a point 55 px left of the
                    // box's right edge. Lines then run down the box and wrap at its height minus
                    // 8.
                    val wrapTextLines = when (rotation) {
                        0 -> {
                            left = rectF.left + 25
                            top = rectF.top + 35
                            wrapText(text, textPaint, rectF.right - rectF.left - 8)
                        }

                        90 -> {
                            left = rectF.right - 55
                            top = rectF.top
                            canvas.rotate(-270f, left, top)
                            wrapText(text, textPaint, rectF.bottom - rectF.top - 8)
                        }

                        270 -> {
                            mutableListOf()
                        }

                        else -> mutableListOf()
                    }
                    // Each line steps down by textSize + 15 px; in the rotated case that is toward
                    // the left on screen. The number of lines is not limited, so long text can
                    // extend past the box.
                    wrapTextLines.forEach {
                        canvas.drawText(it, 0, it.length, left, top, textPaint)
                        top += 15 + textSize
                    }
                    canvas.restore()
                }
            }
        }
    }

    /**
     * Uses the same transform, bitmap and text flow as the ocrType 0 routine, but boxes come from
     * words_block_list locations as four corner points. Boxes are therefore drawn for every
     * rotation value, and text only for 0 and 90. The text offsets differ: 55 px below the top at
     * 0 degrees, and 10 px from the right edge at 90.
     */
    private fun drawHuaWei(canvas: Canvas?) {
        if (canvas != null) {
            val newImgWidth = imgWidth * scaleFactorW
            val newImgHeight = imgHeight * scaleFactorH
            pathMatrix.reset()
            pathMatrix.postScale(scaleFactorW, scaleFactorH)
            pathMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            imageMatrix.reset()
            imageMatrix.setScale(scaleFactorW, scaleFactorH)
            imageMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            var path: Path? = null
            bitmap?.let {
                canvas.drawBitmap(it, imageMatrix, bitMapPaint)
            }
            if (results?.words_block_list.isNullOrEmpty()) {
                return
            }
            var text = ""

            results?.words_block_list?.forEach { region ->
                path = Path()
                canvas.save()
                // Location is a list of four corner points in bitmap pixels. If it cannot be
                // parsed, the block is skipped and neither box nor text is drawn.
                val newBoundingBox = parseUpBoundingBox(region.location) ?: run {
                    canvas.restore()
                    return@forEach
                }
                newBoundingBox?.let {
                    path = createUpPathFromPolygon(newBoundingBox)
                    path?.transform(pathMatrix)
                    canvas.drawPath(path!!, mPaint)
                    canvas.restore()
                }
                if (!isSlide) {

                    // A missing or empty translate falls back to xx.
                    text = region.translate.run {
                        if (!region.translate.isNullOrEmpty()) {
                            region.translate!!
                        } else {
                            "xx"
                        }
                    }


                    val rectF = RectF()
                    path?.computeBounds(rectF, true)
                    canvas.save()
                    // 获取符合宽高的文字大小
                    val textSize = calculateTextSize(textPaint, text, rectF)
                    textPaint.textSize = textSize
                    var left = 0f
                    var top = 0f
                    val wrapTextLines = when (rotation) {
                        0 -> {
                            left = rectF.left + 25
                            top = rectF.top + 55
                            // abs keeps the wrap width positive when the box is narrower than 8
                            // px; wrapText also applies abs to it.
                            wrapText(text, textPaint, abs(rectF.right - rectF.left - 8))
                        }

                        90 -> {
                            left = rectF.right - 10
                            top = rectF.top
                            canvas.rotate(-270f, left, top)
                            wrapText(text, textPaint, abs(rectF.bottom - rectF.top - 8))
                        }

                        270 -> {
                            mutableListOf()
                        }

                        else -> mutableListOf()
                    }
                    wrapTextLines.forEach {
                        canvas.drawText(it, 0, it.length, left, top, textPaint)
                        top += 15 + textSize
                    }
                    canvas.restore()
                }
            }
        }
    }

    /**
     * 绘制离线的
     */
    private fun drawOffline(canvas: Canvas?) {
        // Boxes come per line rather than per region and keep all four corners, so a tilted line
        // gives a tilted quadrilateral. Unlike the other routines, there is no save around the box
        // drawing, and the text is drawn as one line without wrapping.
        if (canvas != null) {
            val newImgWidth = imgWidth * scaleFactorW
            val newImgHeight = imgHeight * scaleFactorH
            pathMatrix.reset()
            pathMatrix.postScale(scaleFactorW, scaleFactorH)
            pathMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            imageMatrix.reset()
            imageMatrix.setScale(scaleFactorW, scaleFactorH)
            imageMatrix.postTranslate(
                1.0f * (width - newImgWidth) / 2 + bitmapLeft,
                1.0f * (height - newImgHeight) / 2 + bitmapTop
            )

            var path: Path? = null
            bitmap?.let {
                canvas.drawBitmap(it, imageMatrix, bitMapPaint)
            }
            var text = ""
            Log.d("OCR翻译", "离线的rotation==>$rotation")

            results?.run {
                if (regions.isNullOrEmpty()) {
                    // This return leaves drawOffline itself, because run is inline; at that point
                    // only the bitmap has been drawn.
                    return
                }
                results?.regions?.forEach { region ->
                    region.lines?.forEach { line ->
                        val boundingBox = parseOfflineBoundingBox(line.boundingBox)
                        path = createUpPathFromPolygon(boundingBox)
                        path?.transform(pathMatrix)
                        canvas.drawPath(path!!, mPaint)

                        // The shown text prefers the line's translation, then its recognized text,
                        // then xx.
                        text = line.translation.run {
                            if (line.translation.isNullOrEmpty()) {
                                line.text.run {
                                    if (line.text.isNullOrEmpty()) {
                                        "xx"
                                    } else {
                                        line.text!!
                                    }
                                }
                            } else {
                                line.translation!!
                            }
                        }
                        if (!isSlide) {
                            val rect = RectF()
                            // 计算 path 的边界
                            path?.computeBounds(rect, true)
                            canvas.save()
                            // 获取符合宽高的文字大小
                            val textSize = calculateTextSize(textPaint, text, rect)
                            textPaint.textSize = textSize
                            var left = 0f
                            var top = 0f
                            // At 0 degrees the baseline sits 25 px above the box bottom. At 90 the
                            // canvas turns 90 degrees clockwise around a point 25 px right of the
                            // box's left edge. For 270 and any other value, left and top stay 0,
                            // so the text is drawn at the view origin at the 30 px size that
                            // calculateTextSize returns for those rotations.
                            when (rotation) {
                                0 -> {
                                    left = rect.left
                                    top = rect.bottom - 25
                                }

                                90 -> {
                                    left = rect.left + 25
                                    top = rect.top
                                    canvas.rotate(-270f, left, top)
                                }

                                270 -> {
                                }
                            }
                            canvas.drawText(text, 0, text.length, left, top, textPaint)
                            canvas.restore()
                        }
                    }
                }
            }
        }
    }

    /**
     * 返回符合条件的文字大小
     */
    private fun getFittingFontSize(
        text: String,
        maxWidth: Float,
        maxHeight: Float,
        rotation: Int
    ): Float {
        // Shrinks textPaint one unit at a time from 100 until the text fits maxWidth x maxHeight,
        // then raises the result to at least 40. For 90 and 270, the line height is checked
        // against maxWidth and the text length against maxHeight. Any other rotation returns 100
        // without measuring. textPaint.textSize is left at the last size tried, not the clamped
        // one.
        var fontSize = 100f // 初始字体大小
        textPaint.textSize = fontSize

        when (rotation) {
            0 -> {
                var textWidth = textPaint.measureText(text) // 获取文字宽度

                var textHeight = textPaint.descent() - textPaint.ascent() // 获取文字高度
                while (textWidth > maxWidth || textHeight > maxHeight) {
                    fontSize-- // 减小字体大小
                    textPaint.textSize = fontSize
                    textWidth = textPaint.measureText(text)
                    textHeight = textPaint.descent() - textPaint.ascent()
                }
            }

            90 -> {
                // 纵向计算
                var textWidth = textPaint.descent() - textPaint.ascent() // 获取文字高度
                var textHeight = textPaint.measureText(text) // 获取文字宽度
                while (textWidth > maxWidth || textHeight > maxHeight) {
                    fontSize-- // 减小字体大小
                    textPaint.textSize = fontSize
                    textWidth = textPaint.descent() - textPaint.ascent() // 获取文字高度
                    textHeight = textPaint.measureText(text) // 获取文字宽度
                }
            }

            270 -> {
                var textWidth = textPaint.descent() - textPaint.ascent() // 获取文字高度
                var textHeight = textPaint.measureText(text) // 获取文字宽度

                while (textWidth > maxWidth || textHeight > maxHeight) {
                    fontSize-- // 减小字体大小
                    textPaint.textSize = fontSize
                    textWidth = textPaint.descent() - textPaint.ascent() // 获取文字高度
                    textHeight = textPaint.measureText(text)
                }
            }
        }

        if (fontSize < 40.0f) {
            fontSize = 40.0f
        }

        return fontSize
    }

    /**
     * 返回符合条件的文字大小
     */
    private fun calculateTextSize(paint: Paint, text: String, rectF: RectF): Float {
        Log.d("计算大小", "-------------开始计算文字大小-----------")
        val bounds = Rect()
        // Works on the paint it is given and on the rotation field, not on a parameter. Steps down
        // from 100 by 2 until the text's bounds are strictly smaller than rectF in both
        // directions, with width and height swapped for 90 degrees.
        var textSize = 100f
        paint.textSize = textSize
        // 使用getTextBounds计算字符串的边界
        while (true) {
            paint.getTextBounds(text, 0, text.length, bounds)
            if (when (rotation) {
                    0 -> {
                        bounds.width() < rectF.width() && bounds.height() < rectF.height()
                    }

                    90 -> {
                        bounds.height() < rectF.width() && bounds.width() < rectF.height()
                    }

                    else -> {
                        // Other rotations never fit, so they always end at the floor of 30.
                        false
                    }
                }
            ) {
                break
            }
            textSize -= 2f
            Log.d(
                "计算大小",
                "bounds==${bounds.width()};;${bounds.height()};;${rectF.width()};;${rectF.height()};;textSize=$textSize"
            )
            paint.textSize = textSize
            // The last size checked before stopping is 30; if it still does not fit, 28 triggers
            // this branch and 30 is returned, while the paint is left at 28. Callers therefore set
            // textSize from the return value.
            if (textSize < 30.0) {
                textSize = 30f
                break
            }
        }

        Log.d("计算大小", "-------------计算文字大小结束textSize=$textSize-----------")
        return textSize
    }

    /**
     * 换行
     */
    private fun wrapText(text: String, paint: Paint, maxWidth: Float): List<String> {
        Log.d("计算大小", "-------------开始分行-----------")
        // Splits the text greedily by measured width. A line is cut once it reaches maxWidth,
        // including the character that made it reach, so a line can be up to one character wider
        // than maxWidth. Example with every character 20 px wide and maxWidth 50: abcde gives abc
        // (60 px) and de. Empty text returns an empty list.
        val lines = ArrayList<String>()
        if (text.isNotEmpty()) {
            var start = 0
            // The range runs to text.length inclusive so that the last substring covers the whole
            // remainder. The i == text.length branch adds that tail when it did not itself reach
            // the width.
            for (i in 0..text.length) {
                val content = text.substring(start, i)
                val lineWidth = paint.measureText(content)
                Log.d(
                    "计算大小",
                    "内容AA：content=$content;;$start;;$i;;lineWidth=$lineWidth;;maxWidth==${abs(maxWidth)}"
                )
                if (lineWidth >= abs(maxWidth)) {
                    lines.add(content)
                    // 一行文字
                    if (i >= text.length) {
                        Log.d("计算大小", "内容BB：content=$content;;$i;;$i")
                        break
                    }
                    start = i
                } else if (i == text.length) {
                    lines.add(content)
                    Log.d("计算大小", "内容CC：content=$content;;$start;;$i")
                }
            }
        }
        Log.d("计算大小", "-------------分行结束，行数==${lines.size}-----------")
        return lines
    }

    //解析
    private fun parseOfflineBoundingBox(boundingBox: String?): Polygon {
        // Keeps all eight numbers as four corners in the order top-left, top-right, bottom-right,
        // bottom-left, so 10,20,110,25,105,60,5,55 stays a tilted quadrilateral. Any other count
        // gives an empty polygon, which becomes an empty path. A non-numeric entry makes toInt
        // throw NumberFormatException.
        val coordinates = boundingBox?.split(',')
        return if (coordinates != null && coordinates.size == 8) {
            val topLeft = Point(coordinates[0].toInt(), coordinates[1].toInt())
            val topRight = Point(coordinates[2].toInt(), coordinates[3].toInt())
            val bottomRight = Point(coordinates[4].toInt(), coordinates[5].toInt())
            val bottomLeft = Point(coordinates[6].toInt(), coordinates[7].toInt())
            Polygon(listOf(topLeft, topRight, bottomRight, bottomLeft))
        } else {
            Polygon(emptyList())
        }
    }

    //解析
    private fun parseUpBoundingBox(boundingBox: String?): Polygon {
        // Builds an axis-aligned rectangle from x0, y0 (top-left) and x1, y2 (bottom-right) only,
        // ignoring the rest. Example: 10,20,110,25,105,60,5,55 gives the corners (10,20),
        // (110,20), (110,60), (10,60).
        val coordinates = boundingBox?.split(',')
        return if (coordinates != null && coordinates.size == 8) {
            val topLeft = Point(coordinates[0].toInt(), coordinates[1].toInt())
            val topRight = Point(coordinates[2].toInt(), coordinates[1].toInt())
            val bottomRight = Point(coordinates[2].toInt(), coordinates[5].toInt())
            val bottomLeft = Point(coordinates[0].toInt(), coordinates[5].toInt())
            Polygon(listOf(topLeft, topRight, bottomRight, bottomLeft))
        } else {
            Polygon(emptyList())
        }
    }

    //解析
    private fun parseUpBoundingBox(list: List<List<Int>>?): Polygon? {
        // Takes four [x, y] points as given, and any other count gives null. A short inner list
        // throws IndexOutOfBoundsException, which is caught and also gives null.
        return try {
            if (list?.isNotEmpty() == true && list.size == 4) {
                val topLeft = Point(list[0][0], list[0][1])
                val topRight = Point(list[1][0], list[1][1])
                val bottomRight = Point(list[2][0], list[2][1])
                val bottomLeft = Point(list[3][0], list[3][1])
                Polygon(listOf(topLeft, topRight, bottomRight, bottomLeft))
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    //解析
    private fun parseNinetyDegreesBoundingBox(boundingBox: String?): Polygon {
        // Swaps the axes and mirrors: x becomes imgWidth - y and y becomes x, using x0, y0, x1 and
        // y2 as parseUpBoundingBox does. Example with imgWidth 1000 and 10,20,110,25,105,60,5,55:
        // corners (980,10), (980,110), (940,110), (940,10).
        val coordinates = boundingBox?.split(',')
        return if (coordinates != null && coordinates.size == 8) {
            val topLeft = Point(imgWidth - coordinates[1].toInt(), coordinates[0].toInt())
            val topRight = Point(imgWidth - coordinates[1].toInt(), coordinates[2].toInt())
            val bottomRight = Point(imgWidth - coordinates[5].toInt(), coordinates[2].toInt())
            val bottomLeft = Point(imgWidth - coordinates[5].toInt(), coordinates[0].toInt())
            Polygon(listOf(topLeft, topRight, bottomRight, bottomLeft))
        } else {
            Polygon(emptyList())
        }
    }

    /**
     * Bitmap-to-view scale, set by setImgSize and changed by pinch zoom. The two axes are kept
     * separately, so a non-uniform fit stays non-uniform.
     */
    private var scaleFactorW = 1.0f
    private var scaleFactorH = 1.0f
    /**
     * Bitmap size in pixels; it stays at 1 until setImgSize runs.
     */
    private var imgWidth = 1
    private var imgHeight = 1
    /**
     * Both matrices are rebuilt from scratch on each draw, so they carry nothing between frames.
     */
    private val imageMatrix = Matrix()
    private val pathMatrix = Matrix()
    /**
     * Both detectors are fed from onTouchEvent. Their listeners are inner classes that change this
     * view's pan, zoom and isSlide.
     */
    private val detector: GestureDetector = GestureDetector(context, GestureDetectorListener())
    private val scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())

    inner class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * 用户按下屏幕
         */
        override fun onDown(event: MotionEvent): Boolean {
            // Returning true on down is what lets the detector deliver the scroll events that
            // follow.
            isSlide = true
            return true
        }

        /**
         * 手指在屏幕上滑动
         */
        override fun onScroll(
            event1: MotionEvent?,
            event2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX/Y are the movement since the last scroll event, measured as old position
            // minus new, so subtracting them moves the image with the finger.
            bitmapLeft -= distanceX
            bitmapTop -= distanceY
            invalidate()
            return true
        }
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Both factors are multiplied by the same pinch factor and clamped to 0.5..5. Example:
            // 0.5 pinched by 0.8 would be 0.4 and is held at 0.5. Each axis clamps on its own, so
            // with unequal fitted factors one axis can hit a limit first and the aspect ratio
            // changes.
            scaleFactorW *= detector.scaleFactor
            scaleFactorW = 0.5f.coerceAtLeast(scaleFactorW.coerceAtMost(5.0f))
            scaleFactorH *= detector.scaleFactor
            scaleFactorH = 0.5f.coerceAtLeast(scaleFactorH.coerceAtMost(5.0f))
            invalidate()
            return true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to both detectors, so the same touch stream can drive a pinch and
        // scroll moves at once.
        scaleGestureDetector.onTouchEvent(event)
        detector.onTouchEvent(event)
        // Only ACTION_UP and ACTION_CANCEL clear isSlide; the redraw that follows brings the text
        // back.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            Log.d(TAG, "---ACTION_UP---")
            isSlide = false
            invalidate()
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }


    private fun createUpPathFromPolygon(polygon: Polygon): Path {
        val path = Path()
        // An empty polygon from a failed parse gives an empty path, so nothing is drawn for it.
        // Otherwise the corners are joined in order and the path is closed.
        if (polygon.points.isNotEmpty()) {
            path.moveTo(polygon.points[0].x * 1.0f, polygon.points[0].y * 1.0f)
            for (i in 1 until polygon.points.size) {
                path.lineTo(polygon.points[i].x * 1.0f, polygon.points[i].y * 1.0f)
            }
            path.close()
        }
        return path
    }
}
