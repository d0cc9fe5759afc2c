/*
 * Binds each RecordDetail search result to item_search_record_detail. It shows the source text and
 * hides the translation and English lines when their text is null or empty.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import javax.inject.Inject

class SearchRecordAdapter @Inject constructor() :
    BaseQuickAdapter<RecordDetail, BaseViewHolder>(R.layout.item_search_record_detail) {

    override fun convert(holder: BaseViewHolder, item: RecordDetail) {
        holder.setText(R.id.tv_source, item.source)
            .setText(R.id.tv_translation, item.target)
            .setText(R.id.tv_en, item.enSubsidiary)
            .setGone(R.id.tv_translation, item.target.isNullOrEmpty())
            .setGone(R.id.tv_en, item.enSubsidiary.isNullOrEmpty())
    }
}
