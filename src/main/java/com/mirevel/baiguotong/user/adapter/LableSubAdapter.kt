/*
 * Draws the answer labels for one question and records picked answers in the infoList shared with
 * the other questions. Question 195 allows several answers, which are toggled on and off. Any
 * other question keeps at most one answer, tracked by selectedPosition. After each click the whole
 * list goes to the listener.
 */
package com.mirevel.baiguotong.user.adapter

import android.graphics.Color
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.user.bean.QuestionChildBean
import com.mirevel.baiguotong.user.bean.QuestionsBean

class LableSubAdapter(mutableList: MutableList<QuestionChildBean>, private var listener: LableSubAdapterListener,private val infoList: MutableList<QuestionsBean>,) :
    BaseQuickAdapter<QuestionChildBean, BaseViewHolder>(R.layout.item_user_label_text, mutableList) {
    /**
     * Adapter position of the single answer chosen in this adapter; NO_POSITION means none, and it
     * starts that way.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    interface LableSubAdapterListener {
          fun onInfoListChanged(infoList: List<QuestionsBean>)
    }

    /**
     * Every bind draws the label from the submitted answers, so a selection survives the holder
     * being rebound.
     */
    override fun convert(holder: BaseViewHolder, item: QuestionChildBean) {
        holder.setText(R.id.lable_text, item.content)
        val selectText = holder.getView<TextView>(R.id.lable_text)
        // Selection is found with contains on a new QuestionsBean, so it depends on how
        // QuestionsBean compares.
        val isChosen = infoList.contains(QuestionsBean(item.parentId.toString(), item.id.toString()))
        setSelectedState(selectText, isChosen)
        selectText.isSelected = isChosen
        selectText.setOnClickListener {
            // Multi-choice path: each click flips this label alone and adds or removes exactly its
            // own answer.
            if (item.parentId == 195) {
                val isSelect = !selectText.isSelected
                setSelectedState(selectText, isSelect)
                selectText.isSelected = isSelect
                val bean = QuestionsBean(item.parentId.toString(), item.id.toString())
                if (isSelect) {
                    infoList.add(bean)
                } else {
                    infoList.remove(bean)
                }
            } else {
                // Clicking the answer that is already chosen clears it and drops this question's
                // entry from the shared list.
                if (holder.adapterPosition==selectedPosition){
                    selectedPosition = RecyclerView.NO_POSITION
                    val bean = infoList.firstOrNull { it.question == item.parentId.toString() }
                    bean?.let { infoList.remove(it) }
                    setSelectedState(selectText, false)
                    Log.d("ffffff", "AA-$infoList")
                }else{
                    setSelectedState(selectText, true)

                    // Removes the earlier answer to the same question first, so a single-choice
                    // question never holds two entries.
                    val bean = infoList.firstOrNull { it.question == item.parentId.toString() }
                    bean?.let { infoList.remove(it) }


                    val dataBean = QuestionsBean(item.parentId.toString(), item.id.toString())
                    infoList.add(dataBean)
                    Log.d("ffffff", "BB-$infoList")
                    // Redraws the old row before the position changes; its convert no longer finds
                    // its answer in infoList and draws it unselected.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = holder.adapterPosition


                }
            }


            listener?.onInfoListChanged(infoList)
        }
    }

    /**
     * Text colour and background always change together, white on the selected drawable or black
     * on the plain one.
     */
    private fun setSelectedState(textView: TextView, isSelected: Boolean) {
        if (isSelected) {
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.lable_item_radius_select)
        } else {
            textView.setTextColor(Color.BLACK)
            textView.setBackgroundResource(R.drawable.lable_item_radius)
        }
    }
}
