/*
 * A text view that highlights the text under a finger drag with a background color span. On
 * release it shows the selected text in a toast and removes the highlight. A single touch listener
 * sends down, move, up and cancel events to handleTouchEvent. That method stores the selection
 * offsets in fields, which updateTextSelection, clearTextSelection and showCopyPopup then read or
 * reset.
 */
package com.mirevel.baiguotong.modules.customview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

class SelectableTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var isSelectionModeEnabled = false
    /**
     * -1 means no offset. clearTextSelection resets both fields to -1 after each popup or cancel.
     */
    private var selectionStart = -1
    private var selectionEnd = -1
    /**
     * This color is also the key for removing highlights, so background spans of other colors in
     * the text are kept.
     */
    private var selectionBackgroundColor = Color.YELLOW

    init {
        // Returning true consumes every event, so the view's own touch handling does not receive
        // them.
        setOnTouchListener { _, event ->
            handleTouchEvent(event)
            true
        }
    }

    private fun handleTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A tap with no move leaves selectionEnd at -1 from the last reset, so ACTION_UP
                // shows no popup.
                selectionStart = getOffsetForPosition(event.x, event.y)
                isSelectionModeEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isSelectionModeEnabled) {
                    selectionEnd = getOffsetForPosition(event.x, event.y)
                    // Local copies of start and end are swapped so that a backward drag still gives
                    // start < end for setSpan; equal offsets draw no highlight.
                    var start = selectionStart
                    var end = selectionEnd
                    if (start > end) {
                        val temp = start
                        start = end
                        end = temp
                    }
                    if (start < end) {
                        updateTextSelection(start, end)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                isSelectionModeEnabled = false
                if (selectionStart != -1 && selectionEnd != -1) {
                    // For a backward drag from offset 8 to 3, the fields become 3 and 8, so
                    // subSequence(3, 8) in showCopyPopup gets valid bounds.
                    if (selectionStart > selectionEnd) {
                        val temp = selectionStart
                        selectionStart = selectionEnd
                        selectionEnd = temp
                    }
                    showCopyPopup()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isSelectionModeEnabled = false
                // A cancelled gesture drops the highlight without showing any text.
                clearTextSelection()
            }
        }
    }

    private fun updateTextSelection(start: Int, end: Int) {
        // Negative offsets and empty ranges are ignored, so the previous highlight stays as it is.
        if (start < 0 || end < 0 || start == end) return

        // Each move rebuilds the text from the current one and first drops earlier highlight
        // spans of the same color.
        val spannable = SpannableStringBuilder(text)
        spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java)
            .filter { it.backgroundColor == selectionBackgroundColor }
            .forEach { spannable.removeSpan(it) }
        val spanDark = BackgroundColorSpan(selectionBackgroundColor)
        spannable.setSpan(spanDark, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable
    }

    private fun clearTextSelection() {
        val spannable = SpannableStringBuilder(text)
        // Remove the highlight spans that were added for the selection
        spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java)
            .filter { it.backgroundColor == selectionBackgroundColor }
            .forEach { spannable.removeSpan(it) }
        text = spannable
        selectionStart = -1
        selectionEnd = -1
    }

    private fun showCopyPopup() {
        val fullText = text
        // This relies on ACTION_UP having ordered the fields. If the offsets are equal, the toast
        // shows empty text.
        val selectedText = fullText.subSequence(selectionStart, selectionEnd).toString()
        Toast.makeText(context, "Selected text: $selectedText", Toast.LENGTH_SHORT).show()
        clearTextSelection()
    }

    /**
     * The new color applies from the next move. After the change, only spans of the new color are
     * matched for removal.
     */
    fun setSelectionBackgroundColor(color: Int) {
        selectionBackgroundColor = color
    }
}
