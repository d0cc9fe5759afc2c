/*
 * A finger-drawing view. Each touch gesture builds a Path that is drawn live. When the finger
 * lifts, the path is stored in a stroke list together with the Paint in use at that moment, so a
 * colour change only affects later strokes. onDraw and createSignatureBitmap both replay that
 * list. undo removes the last stroke or, once the list is empty, notifies the ClearEditListener.
 */
package com.mirevel.baiguotong.common_utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.mirevel.baiguotong.R

class CaptureEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Finished strokes in drawing order, each paired with its own Paint object.
     */
    private var list: MutableList<Pair<Paint, Path>> = mutableListOf()
    private var currentPaint: Paint? = null

    //当前活动的路径
    private var currentPath: Path? = null
    /**
     * Cached result of the last getSignatureBitmap call made while strokes existed.
     */
    private var signatureBitmap: Bitmap? = null
    private var clearEditListener: ClearEditListener? = null

    init {
        setupPaint(R.color.black)
    }

    /**
     * This always creates a new Paint instead of changing the old one, because finished strokes in
     * list still hold the previous object and would otherwise change colour.
     */
    private fun setupPaint(colorID: Int) {
        currentPaint = null
        currentPaint = Paint().apply {
            color = context.resources.getColor(colorID)
        }
        currentPaint?.isAntiAlias = true
        currentPaint?.style = Paint.Style.STROKE
        currentPaint?.strokeJoin = Paint.Join.ROUND
        currentPaint?.strokeCap = Paint.Cap.ROUND
        currentPaint?.strokeWidth = 10f
    }

    fun editColor(colorID: Int) {
        setupPaint(colorID)
    }

    /**
     * The stroke still being drawn goes first, and the finished strokes are drawn over it.
     */
    override fun onDraw(canvas: Canvas) {
        if (currentPath != null && currentPaint != null) {
            canvas.drawPath(currentPath!!, currentPaint!!)
        }
        for (pair in list) {
            val path = pair.second
            val pathPaint = pair.first
            canvas.drawPath(path, pathPaint)
        }

    }

    /**
     * Returning true on ACTION_DOWN is what makes the view receive the MOVE and UP events of the
     * same gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                currentPath = Path()
                currentPath!!.moveTo(x, y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // currentPath is null if the gesture's DOWN never reached this view, so the move
                // is ignored.
                currentPath?.lineTo(x, y)
                postInvalidate()
            }

            // The path is stored with the paint that is current when the finger lifts, so an
            // editColor call in the middle of a stroke applies to the whole stroke.
            MotionEvent.ACTION_UP -> {
                currentPaint?.let { paint ->
                    currentPath?.let { path ->
                        list.add(Pair(paint, path))
                        Log.d("绘制-->", list.size.toString())
                    }
                }

                // Clearing the active path stops it from being drawn a second time, now that it
                // lives in list.
                currentPath = null
                postInvalidate()
            }

            else -> {
            }
        }
        // MOVE, UP and other actions fall through to View's default handling for the return value.
        return super.onTouchEvent(event)
    }

    /**
     * With strokes left, the newest is removed; with none, the listener is asked to clear instead.
     */
    fun undo() {
        if (list.isNotEmpty()) {
            list.removeAt(list.size - 1)
            postInvalidate()
        } else {
            clearEditListener?.clear()
        }
    }

    /**
     * 拿到bitmap
     */
    fun getSignatureBitmap(): Bitmap? {
        // With no strokes, the cached bitmap is returned unchanged; it is null before the first
        // capture or after clearSignature.
        if (list.isNotEmpty()) {
            signatureBitmap = createSignatureBitmap()
        }

        return signatureBitmap
    }

    /**
     * Needs the view to be laid out, because Bitmap.createBitmap rejects a width or height of
     * zero.
     */
    private fun createSignatureBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The background stays transparent, so only stroke pixels are opaque in the result.
        canvas.drawColor(Color.TRANSPARENT)
        for (pair in list) {
            val path = pair.second
            val pathPaint = pair.first
            canvas.drawPath(path, pathPaint)
        }
        return bitmap
    }

    /**
     * Also drops the cached bitmap, so getSignatureBitmap returns null until new strokes exist;
     * the listener is not notified.
     */
    fun clearSignature() {
        list.clear()
        currentPath = null
        signatureBitmap = null
        invalidate()
    }

    fun setClearEditListener(clearEditListener: ClearEditListener) {
        this.clearEditListener = clearEditListener
    }

    /**
     * Implemented by the host to react when undo is pressed with nothing left to undo.
     */
    interface ClearEditListener {
        fun clear()
    }
}
