/*
 * Gives one TextView a long-press selection with a coloured span and a popup menu, and takes over
 * the view's touch handling when it is constructed. Gestures go to a GestureDetector: a long press
 * picks a range, and select() paints it, records selectionStart and selectionEnd, reports to the
 * OnSelectListener and posts the menu. A tap clears a live selection, or otherwise reports a
 * click. A selectionStart of -1 means nothing is selected, and showPop, the tap handler and reset
 * all test it. The helper keeps the Builder itself and reads its fields on each use, so setters
 * called on that builder after build still take effect.
 */
package com.mirevel.baiguotong.modules.selecttexthelper

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Text selection on a TextView: a long press selects the word under the finger (or all the text
 * with selectAll), the selection is painted in the selected colour and a menu of the builder's
 * items appears over it; reset clears it. A plain tap goes to the listener's onClick.
 */
class SelectTextHelper private constructor(private val builder: Builder) {
    private val textView: TextView = builder.textView
    /**
     * The one span currently painted, kept so that clearSpan can remove exactly it before the next
     * selection.
     */
    private var span: BackgroundColorSpan? = null
    private var pop: CustomPop? = null
    var selectListener: OnSelectListener? = null
    /**
     * -1 when nothing is selected; otherwise the inclusive start and exclusive end of the painted
     * range, written only by select and reset.
     */
    var selectionStart = -1
        private set
    var selectionEnd = -1
        private set

    init {
        attach()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attach() {
        val detector = GestureDetector(textView.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down makes the touch listener consume the gesture, so the view
            // keeps getting its events, and the TextView's own touch handling does not run for
            // consumed events.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap while something is selected only clears the selection; the click reaches
                // the listener only when nothing is selected.
                if (selectionStart >= 0) reset() else selectListener?.onClick(textView)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                selectListener?.onLongClick(textView)
                // onLongClick fires before the range is chosen; offsets outside the text, such as
                // -1 before layout or the text length, are clamped by selectWordAt.
                if (builder.selectAll) selectAll() else selectWordAt(textView.getOffsetForPosition(e.x, e.y))
            }

            // Returning false leaves scroll moves unconsumed, so the TextView still receives them;
            // the listener hears about scrolling only when scrollShow is set.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (builder.scrollShow) selectListener?.onScrolling()
                return false
            }
        })
        // Replaces any touch listener set on the view before.
        textView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /** The word (or the minimum selection length) around an offset. */
    private fun selectWordAt(offset: Int) {
        val text = textView.text ?: return
        if (text.isEmpty()) return
        // The offset is clamped to a real char index. For "hello world" and offset 7, the scans
        // move start back to 6 and end on to 11, selecting "world".
        var start = offset.coerceIn(0, text.length - 1)
        var end = start + 1
        // Only letters and digits below 0x2E80 grow to a whole word; other chars, spaces and
        // punctuation included, take a fixed run of selectTextLength chars. The scans test only
        // isLetterOrDigit, so neighbouring letters at or above that bound join the word.
        if (text[start].isLetterOrDigit() && text[start].code < 0x2E80) {
            while (start > 0 && text[start - 1].isLetterOrDigit()) start--
            while (end < text.length && text[end].isLetterOrDigit()) end++
        } else {
            // For example, with length 10, offset 9 and selectTextLength 2, end is capped at 10,
            // so one char is selected; a selectTextLength of 0 gives an empty range.
            end = (start + builder.selectTextLength).coerceAtMost(text.length)
        }
        select(start, end)
    }

    fun selectAll() {
        val length = textView.text?.length ?: 0
        // Empty or null text selects nothing and leaves any current selection as it is.
        if (length > 0) select(0, length)
    }

    private fun select(start: Int, end: Int) {
        // Removing the old span first keeps at most one selection painted.
        clearSpan()
        selectionStart = start
        selectionEnd = end
        // When the text is already Spannable, the span goes on the displayed text itself;
        // otherwise the text is first wrapped and assigned back.
        val spannable = textView.text as? Spannable ?: SpannableString(textView.text).also { textView.text = it }
        span = BackgroundColorSpan(builder.selectedColor).also {
            // Exclusive-exclusive means text inserted at either edge of the range is not coloured.
            spannable.setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val content = spannable.subSequence(start, end)
        // The content callback runs before the offsets callback, so a listener that reads both in
        // the second callback already has the new content.
        selectListener?.onTextSelected(content)
        selectListener?.onTextSelected(start, end)
        // True for selectAll, and also for a long-pressed word that is the whole text, e.g.
        // "hello" selected as 0 to 5.
        val all = start == 0 && end == spannable.length
        if (all && builder.selectedAllNoPop) {
            selectListener?.onSelectAllShowCustomPop()
        } else if (builder.items.isNotEmpty()) {
            // The menu opens popDelay ms later, and only if there are items; showPop rechecks
            // selectionStart, so a reset inside that delay stops it.
            textView.postDelayed({ showPop() }, builder.popDelay.toLong())
        }
    }

    private fun showPop() {
        if (selectionStart < 0) return
        // Menu entries follow the order in which addItem was called, and each entry's click runs
        // its own listener.
        pop = CustomPop(textView.context, textView, true).also { p ->
            builder.items.forEach { (res, listener) -> p.addItem(res) { listener.onClick() } }
            p.show()
        }
    }

    private fun clearSpan() {
        // The span is removed only while the text is still Spannable; the field is cleared either
        // way.
        span?.let { (textView.text as? Spannable)?.removeSpan(it) }
        span = null
    }

    /** Clears the selection and closes the menu. */
    fun reset() {
        // Read before dismissing, since dismissing changes isShowing.
        val hadPop = pop?.isShowing == true
        pop?.dismiss()
        pop = null
        clearSpan()
        val had = selectionStart >= 0
        selectionStart = -1
        selectionEnd = -1
        // Callbacks run after the state is cleared: onDismissCustomPop only if a menu was open,
        // onReset only if something was selected, and onDismiss on every call.
        if (hadPop) selectListener?.onDismissCustomPop()
        if (had) selectListener?.onReset()
        selectListener?.onDismiss()
    }

    interface OnSelectListener {
        fun onClick(view: View?)
        fun onLongClick(view: View?)
        fun onTextSelected(content: CharSequence?)
        fun onTextSelected(start: Int, end: Int)
        fun onSelectAllShowCustomPop()
        fun onClickUrl(url: String?)
        fun onDismiss()
        fun onReset()
        fun onDismissCustomPop()
        fun onScrolling()
    }

    /**
     * Defaults are word selection, a popup after 100 ms and fixed runs of 2 chars. Each setter
     * returns the builder, so calls can be chained.
     */
    class Builder(val textView: TextView) {
        @JvmField internal var cursorHandleColor = 0
        @JvmField internal var cursorHandleSizeInDp = 24f
        @JvmField internal var selectedColor = 0x663F51B5
        @JvmField internal var selectAll = false
        @JvmField internal var scrollShow = false
        @JvmField internal var selectedAllNoPop = false
        @JvmField internal var magnifierShow = false
        @JvmField internal var selectTextLength = 2
        @JvmField internal var popDelay = 100
        @JvmField internal var popSpanCount = 5
        @JvmField internal var popBackground = 0
        @JvmField internal var popArrow = 0
        internal val items = ArrayList<Pair<Int, onSeparateItemClickListener>>()

        fun interface onSeparateItemClickListener {
            fun onClick()
        }

        fun setCursorHandleColor(color: Int) = apply { cursorHandleColor = color }
        fun setCursorHandleSizeInDp(size: Float) = apply { cursorHandleSizeInDp = size }
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setSelectAll(all: Boolean) = apply { selectAll = all }
        fun setScrollShow(show: Boolean) = apply { scrollShow = show }
        fun setSelectedAllNoPop(noPop: Boolean) = apply { selectedAllNoPop = noPop }
        fun setMagnifierShow(show: Boolean) = apply { magnifierShow = show }
        fun setSelectTextLength(length: Int) = apply { selectTextLength = length }
        fun setPopDelay(delay: Int) = apply { popDelay = delay }
        fun setPopSpanCount(count: Int) = apply { popSpanCount = count }
        fun setPopStyle(background: Int, arrow: Int) = apply {
            popBackground = background
            popArrow = arrow
        }

        /**
         * Items are kept in call order, duplicates included.
         */
        fun addItem(textRes: Int, listener: onSeparateItemClickListener) = apply { items.add(textRes to listener) }

        fun build(): SelectTextHelper = SelectTextHelper(this)
    }
}
