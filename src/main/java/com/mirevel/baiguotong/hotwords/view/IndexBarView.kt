/*
 * Draws a vertical column of letters centred in the view and reports the letter under the finger
 * while it is pressed or dragged. Each letter gets a fixed 20dp cell. onDraw and onTouchEvent
 * compute the same top offset, so a touched cell maps back to the letter drawn there.
 */
package com.mirevel.baiguotong.hotwords.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class IndexBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Assigning a new list redraws the column at once.
     */
    var letters: List<Char> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var onLetterTouch: ((Char) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        // The size is in raw pixels, so text does not scale with density while the cells do.
        textSize = 28f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private val cellHeight = getDp(20)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val totalHeight = cellHeight * letters.size
        // This offset is negative when the letters are taller than the view, and the column then
        // overflows at both ends.
        val startY = (height - totalHeight) / 2f
        letters.forEachIndexed { index, char ->
            val x = width / 2f
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // until the glyph is centred in its cell.
            val y =
                startY + cellHeight * index + cellHeight / 2f - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(char.toString(), x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val totalHeight = cellHeight * letters.size
                val startY = (height - totalHeight) / 2f
                // For a height of 600px and a 40px cell with 5 letters, startY is 200, so y=290
                // gives index 2. toInt truncates toward zero, so a touch up to one cell above the
                // column still gives index 0.
                val idx = ((y - startY) / cellHeight).toInt()
                if (idx in letters.indices) {
                    onLetterTouch?.invoke(letters[idx])
                }
                // Consuming DOWN keeps MOVE events coming, so a drag keeps reporting letters.
                return true
            }

            else -> return super.onTouchEvent(event)
        }
    }

    private fun getDp(dp: Float): Float = dp * context.resources.displayMetrics.density
    private fun getDp(dp: Int): Float = getDp(dp.toFloat())
    private fun getSp(sp: Float): Float = sp * context.resources.displayMetrics.scaledDensity
}
