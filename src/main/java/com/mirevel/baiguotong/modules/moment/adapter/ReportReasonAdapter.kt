/*
 * Shows report reasons as a single-choice list in which the row at itemCount - 2 is a free-text
 * choice with an editable field. setSelected records the chosen row and its reasonId, then rebinds
 * every row so convert can redraw check marks, enable the field and move keyboard focus. Text
 * typed into the field is copied into editContent by a watcher attached to each view, and
 * getReportReason reads either that field or the chosen item's content.
 */
package com.mirevel.baiguotong.modules.moment.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.model.ReportReason
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class ReportReasonAdapter @Inject constructor() : BaseQuickAdapter<ReportReason, BaseViewHolder>(R.layout.item_report_reason) {

    var reasonId = -1
    var reason = ""
    var editContent = ""

    /**
     * Position of the chosen row; -1 means nothing is chosen yet.
     */
    private var selected = -1

    /**
     * Expects a valid position, since it reads that item's reasonId; the full refresh lets the
     * previously chosen row lose its check mark.
     */
    fun setSelected(selected: Int) {
        this.selected = selected
        reasonId = getItem(selected).reasonId
        notifyDataSetChanged()
    }

    fun getSelected() = selected

    /**
     * With 5 items, itemCount - 2 is 3: rows 3 and 4 keep the edit view and hide the divider, rows
     * 0 to 2 hide the edit view and show the divider, and the field is enabled only while row 3 is
     * selected. Every row gets editContent as its text.
     */
    override fun convert(holder: BaseViewHolder, item: ReportReason) {
        holder.setText(R.id.tv_content, item.content)
            .setGone(R.id.edit, holder.layoutPosition < itemCount - 2)
            .setVisible(R.id.divider, holder.layoutPosition < itemCount - 2)
            .setEnabled(R.id.edit, selected == itemCount - 2 && holder.layoutPosition == selected)
            .setText(R.id.edit, editContent)
            .getView<ImageView>(R.id.iv_check).isSelected = holder.layoutPosition == selected
        // The previous watcher is removed on each bind, so a recycled view holds only one; it
        // writes into editContent.
        val edit = holder.getView<TextView>(R.id.edit)
        (edit.getTag(R.id.edit) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editContent = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        edit.addTextChangedListener(watcher)
        edit.setTag(R.id.edit, watcher)
        // When the free-text row is chosen, only that row takes focus and shows the keyboard;
        // otherwise every bound row drops focus and hides it. Each keyboard call is posted to run
        // 300 ms later.
        if (itemCount - 2 == selected) {
            if (holder.layoutPosition == selected) {
                holder.getView<EditText>(R.id.edit).requestFocus()
                holder.getView<EditText>(R.id.edit).postDelayed({
                    SystemUtil.showSoftKeyboard(context, holder.getView<EditText>(R.id.edit))
                }, 300)
            }
        } else {
            holder.getView<EditText>(R.id.edit).clearFocus()
            holder.getView<EditText>(R.id.edit).postDelayed({
                SystemUtil.hideSoftKeyboard(context, holder.getView<EditText>(R.id.edit))
            }, 300)
        }

    }

    /**
     * Precondition: a row is selected. For the free-text row it reads the live EditText, which
     * getViewByPosition finds only while that row is on screen; otherwise it returns the item's
     * content.
     */
    fun getReportReason(): String {
        return if (selected == itemCount - 2) {
            val editText = getViewByPosition(selected, R.id.edit) as EditText
            editText.text.toString()
        } else getItem(selected).content
    }

}
