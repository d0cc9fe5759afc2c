package com.mirevel.baiguotong.modules.moment.ui.custom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mirevel.baiguotong.R

/**
 * Post text with its topic in front ("#topic#", in the theme colour). Longer than maxLines, it is
 * cut to maxLines ending in "…全文"; tapping 全文 shows it all with "收起" to fold it again.
 * The width to measure with comes from initWidth, as rows are bound before they are laid out.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var viewWidth = 0
    private var original: CharSequence = ""
    private var foldedLines = Int.MAX_VALUE
    private var expanded = false

    fun initWidth(width: Int) {
        viewWidth = width
    }

    fun setOriginalText(topic: String?, content: String?) {
        original = if (topic.isNullOrEmpty()) {
            content ?: ""
        } else {
            val prefix = "#$topic#"
            SpannableStringBuilder(prefix + (content ?: "")).apply {
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.text_theme)),
                    0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (maxLines != Int.MAX_VALUE) foldedLines = maxLines
        expanded = false
        show()
    }

    private fun show() {
        val width = viewWidth - paddingLeft - paddingRight
        if (width <= 0 || foldedLines <= 0 || foldedLines == Int.MAX_VALUE) {
            text = original
            return
        }
        val layout = StaticLayout.Builder.obtain(original, 0, original.length, paint, width).build()
        if (layout.lineCount <= foldedLines) {
            text = original
            return
        }
        movementMethod = LinkMovementMethod.getInstance()
        if (expanded) {
            maxLines = Int.MAX_VALUE
            text = SpannableStringBuilder(original).append(' ').append(toggle(R.string.收起))
            return
        }
        maxLines = foldedLines
        val more = "…" + context.getString(R.string.全文)
        var end = layout.getLineEnd(foldedLines - 1)
        // Cut the last shown line back until the ellipsis and the link fit on it.
        val lineStart = layout.getLineStart(foldedLines - 1)
        while (end > lineStart && paint.measureText(original, lineStart, end) + paint.measureText(more) > width) end--
        while (end > lineStart && original[end - 1] == '\n') end--
        text = SpannableStringBuilder(original.subSequence(0, end)).append("…")
            .append(toggle(R.string.全文))
    }

    private fun toggle(label: Int): CharSequence {
        val word = context.getString(label)
        return SpannableStringBuilder(word).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    expanded = !expanded
                    show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.getColor(R.color.text_theme)
                }
            }, 0, word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
