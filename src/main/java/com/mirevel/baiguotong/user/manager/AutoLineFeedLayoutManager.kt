package com.mirevel.baiguotong.user.manager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Flow layout for label chips: items run left to right and wrap onto a new line when the next one
 * does not fit the width. The list does not scroll; its height is the sum of the lines.
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(
                view,
                x + params.leftMargin,
                y + params.topMargin,
                x + w - params.rightMargin,
                y + h - params.bottomMargin
            )
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
