/*
 * Shows one line of text in a horizontal scroller, highlighting the first case-insensitive match
 * of a keyword in blue and scrolling that match into view. setTextContent sets the spanned text
 * and widens the inner TextView to its full measured width so there is content to scroll.
 * scrollToKeyword measures the text before the match with the same paint and scrolls by that many
 * pixels, so it should get the source and keyword passed to setTextContent. Taps on the text or
 * the container both go to the one optional listener.
 */
package com.mirevel.baiguotong.modules.chatgpt.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * The scroll view's only child; it holds the whole single line that is scrolled.
     */
    private val textView: TextView = TextView(context)

    init {
        textView.setSingleLine(true);
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.textSize = 16f
        textView.setTextColor(Color.BLACK)
        textView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        textView.maxLines = 1;
        this.addView(textView)
        // Both the text and the container forward taps, so a tap anywhere reaches the listener.
        textView.setOnClickListener { v ->
            onCustomClickListener?.onCustomClick(v);
        }
        this.setOnClickListener { v ->
            onCustomClickListener?.onCustomClick(v);
        }
    }

    //TextView 并且 scrollview 显示到正确的位置上
    fun setTextContent(source: String, keyword: String) {
        // With source "Alpha beta" and keyword "BETA", startIndex is 6 and endIndex 10, so "beta"
        // turns blue; no match gives -1 and the span is skipped.
        val startIndex = source.indexOf(keyword, 0, true)
        val endIndex = startIndex + keyword.length

        val spannableString = SpannableString(source)
        val colorSpan = ForegroundColorSpan(Color.BLUE)
        if (startIndex >= 0) {
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannableString
        // UNSPECIFIED lets the TextView report the full width of its single line rather than the
        // width of its parent.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        textView.measure(widthMeasureSpec, heightMeasureSpec)
        val textWidth = textView.measuredWidth
        val params = textView.layoutParams
        // Replacing MATCH_PARENT with the measured width makes the child wider than the view when
        // the text is long, which is what allows horizontal scrolling.
        params.width = textWidth
        textView.layoutParams = params
    }

    fun scrollToKeyword(source: String, keyword: String) {
        val startIndex = source.indexOf(keyword, 0, true)
        val textPaint: TextPaint = textView.paint
        val textBeforeKeyword = if (startIndex >= 0) source.substring(0, startIndex) else ""
        // The pixel width of the text before the match is the scroll offset that brings the match
        // to the left edge.
        val widthBeforeKeyword = textPaint.measureText(textBeforeKeyword)

        Log.d("显示的数据","x=="+widthBeforeKeyword)
        if (startIndex >= 0) {
            this.smoothScrollTo(widthBeforeKeyword.toInt(), 0)
        } else {
            // Keyword not found, scroll to start
            this.scrollTo(0, 0)
        }
    }

    // 定义一个对外提供的点击事件接口
    interface OnCustomClickListener {
        fun onCustomClick(v: View)
    }

    /**
     * Holds at most one listener; while it is null, taps are ignored.
     */
    private var onCustomClickListener: OnCustomClickListener? = null

    // 设置自定义点击事件监听器的方法
    fun setOnCustomClickListener(listener: OnCustomClickListener) {
        onCustomClickListener = listener
    }

}
