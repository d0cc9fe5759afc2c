package com.mirevel.baiguotong.modules.selecttexthelper.select_text_page

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.mirevel.baiguotong.R

/**
 * Selects the text of a record line and shows the given operate view (comment, highlight, copy,
 * correct) in a window over it, with the arrow drawable pointing at the text. When the selection
 * is one of the line's highlights ("start,end" in comments) the highlight item reads "取消高亮".
 */
class SelectableTextHelper(private val operateView: View, private val arrowRes: Int) {
    class SelectionInfo(var mStart: Int, var mEnd: Int, var mSelectionContent: String?)

    var info: SelectionInfo? = null
        private set
    private var textView: TextView? = null
    private var span: BackgroundColorSpan? = null
    private var window: PopupWindow? = null

    val isShow: Boolean
        get() = window?.isShowing == true

    val selectedText: String?
        get() = info?.mSelectionContent

    /**
     * Selects the whole line and shows the operate view offsetY pixels below the top of the window
     * (0: just above the text).
     */
    fun showSelectView(tv: TextView, offsetY: Int, comments: List<String>?) {
        dismiss()
        textView = tv
        val text = tv.text ?: ""
        info = SelectionInfo(0, text.length, text.toString())
        val spannable = text as? Spannable ?: run {
            tv.setText(SpannableString(text), TextView.BufferType.SPANNABLE)
            tv.text as Spannable
        }
        span = BackgroundColorSpan(0x663F51B5).also {
            spannable.setSpan(it, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val highlighted = comments?.any { it == "0,${text.length}" } == true
        operateView.findViewById<TextView>(R.id.itHighlight)
            ?.setText(if (highlighted) R.string.取消高亮 else R.string.高亮显示)
        (operateView.parent as? ViewGroup)?.removeView(operateView)
        val content = LinearLayout(tv.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(operateView)
            addView(ImageView(tv.context).apply { setImageResource(arrowRes) })
        }
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
            setOnDismissListener { clearSpan() }
        }
        val location = IntArray(2)
        tv.getLocationInWindow(location)
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val y = if (offsetY > 0) offsetY else (location[1] - content.measuredHeight).coerceAtLeast(0)
        window?.showAtLocation(tv, Gravity.NO_GRAVITY, location[0], y)
    }

    private fun clearSpan() {
        span?.let { (textView?.text as? Spannable)?.removeSpan(it) }
        span = null
    }

    fun dismiss() {
        window?.dismiss()
        window = null
        clearSpan()
    }
}
