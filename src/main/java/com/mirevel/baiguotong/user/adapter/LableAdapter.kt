/*
 * Lists questions, each row showing its text above a nested list of answer labels. Each question
 * gets one LableSubAdapter, kept for its life, and all of them write into one shared infoList. The
 * caller's listener is told of changes through that list.
 */
package com.mirevel.baiguotong.user.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.user.bean.QuestionBean
import com.mirevel.baiguotong.user.bean.QuestionsBean
import com.mirevel.baiguotong.user.manager.AutoLineFeedLayoutManager
import java.util.IdentityHashMap

class LableAdapter(mutableList: MutableList<QuestionBean>,private val listener: LableSubAdapter.LableSubAdapterListener,) :
    BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_user_label, mutableList) {
/**
 * One list is passed to every sub-adapter, so answers from all questions collect here and the
 * listener always sees the full set.
 */
private var infoList =  mutableListOf<QuestionsBean>()

    /**
     * Keyed by object identity, not equals, so a fresh but equal QuestionBean gets a new
     * sub-adapter and starts unselected.
     */
    private val subAdapters = IdentityHashMap<QuestionBean, LableSubAdapter>()

    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.sf_count,item.content)
        val mRv = holder.getView<RecyclerView>(R.id.sf_rcv)
        // One sub-adapter is kept per question, so its selection survives when this row is rebound.
        mRv.adapter = subAdapters.getOrPut(item) { LableSubAdapter(item.children,listener,infoList) }
        // A new layout manager is attached on every bind, replacing the one from the holder's
        // previous item.
        mRv.layoutManager = AutoLineFeedLayoutManager()


    }
}
