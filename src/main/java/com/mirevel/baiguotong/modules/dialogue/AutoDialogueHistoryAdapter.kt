/*
 * Binds each RecordDetail to one item_auto_dialogue_history row, putting its source text into
 * tvFromTranslateSource and its target text into tvToTranslateSource; the activity fills it
 * through setNewInstance.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import javax.inject.Inject

class AutoDialogueHistoryAdapter @Inject constructor(): BaseQuickAdapter<RecordDetail, BaseViewHolder>(
    R.layout.item_auto_dialogue_history) {
    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        holder.setText(R.id.tvFromTranslateSource, item.source)
            .setText(R.id.tvToTranslateSource, item.target)
    }
}
