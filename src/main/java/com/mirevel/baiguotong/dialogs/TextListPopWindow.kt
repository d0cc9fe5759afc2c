/*
 * Full-screen popup that lists strings, with an optional title, and passes the tapped string to
 * onSelect after closing.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.adapter.TextListAdapter

class TextListPopWindow(
    val context: Context, val list: List<String>, val title: String? = null,
    val isVip: Boolean? = null, val selectText: String? = null, val onSelect: ((String) -> Unit)? = null
) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
) {

    /**
     * contentView must be set before initView, because every lookup there goes through it.
     */
    init {
        // 设置PopupWindow的内容视图
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_text_list, null)
        initView()
    }

    private fun initView() {
        // v_top and cancel both close the popup without calling onSelect.
        contentView.findViewById<View>(R.id.v_top).setOnClickListener { dismiss() }
        // A null or empty title hides the whole group, title included.
        contentView.findViewById<Group>(R.id.group).visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        contentView.findViewById<TextView>(R.id.tv_title).text = title
        contentView.findViewById<TextView>(R.id.tv_cancle).setOnClickListener { dismiss() }
        contentView.findViewById<RecyclerView>(R.id.rcv).run {
            layoutManager = LinearLayoutManager(context)
            // isVip and selectText go to TextListAdapter for how rows are drawn; the same list
            // feeds the adapter and the lookup below, so position indexes both.
            adapter = TextListAdapter(isVip, selectText).also {
                it.setList(list)
                it.setOnItemChildClickListener { _, _, position ->
                    dismiss()
                    onSelect?.invoke(list[position])
                }
            }
        }
    }

}
