/*
 * Full-screen popup that shows share targets from a label-to-icon map in a grid, closes on cancel,
 * close or a pick, and passes the picked label to onClick.
 */
package com.mirevel.baiguotong.modules.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import java.util.LinkedHashMap

class SharePopWindow(
    val context: Context,
    val map: LinkedHashMap<String, Int>,
    private val onClick: ((String) -> Unit)? = null
) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    init {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.popwindow_share, null)
        // initView looks up views in contentView, so it must run after the inflate above.
        initView()
    }

    private fun initView() {
        val rcv = contentView.findViewById<RecyclerView>(R.id.rcv)
        contentView.findViewById<TextView>(R.id.tvCancel).clickNoRepeat(500) { dismiss() }
        contentView.findViewById<ImageView>(R.id.ivClose).clickNoRepeat(500) { dismiss() }
        // Up to five entries fit one row, so 3 entries give 3 columns. Six or more use 4 columns,
        // so 6 entries give rows of 4 and 2. An empty map gives 0 columns, which GridLayoutManager
        // rejects.
        val column = if (map.size <= 5) {
            map.size
        } else 4
        rcv.layoutManager = GridLayoutManager(context, column, RecyclerView.VERTICAL, false)
        rcv.adapter = PopwindowGridAdapter(map) {
            // The popup is dismissed before the callback runs, so the callback sees it already
            // closed.
            dismiss()
            onClick?.invoke(it)
        }
    }
}
