/*
 * A movement method that finds the clickable span under a touch and handles it itself. On press it
 * selects the span's range as a highlight. On release it passes a URLSpan's URL to onLinkClick,
 * calls onClick on any other span, and clears the highlight. Every action other than press and
 * release goes to LinkMovementMethod.
 */
package com.mirevel.baiguotong.modules.im.widget.link

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands a tapped link's URL to onLinkClick instead of letting the span open it; other clickable
 * spans behave as usual.
 */
class LinkMovementMethodEx(private val onLinkClick: (String) -> Boolean) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }
        // Turns the touch point into layout coordinates by removing padding and adding scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        // Before the text has a layout the touch is left unhandled.
        val layout = widget.layout ?: return false
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // Finds the spans covering the touched offset; when several overlap, only the first is
        // used.
        val links = buffer.getSpans(offset, offset, ClickableSpan::class.java)
        if (links.isEmpty()) {
            Selection.removeSelection(buffer)
            return false
        }
        val link = links[0]
        if (action == MotionEvent.ACTION_UP) {
            if (link is URLSpan) {
                // The Boolean that onLinkClick returns is ignored; the touch is reported as
                // handled either way.
                onLinkClick(link.url)
            } else {
                link.onClick(widget)
            }
            Selection.removeSelection(buffer)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
        }
        return true
    }
}
