/*
 * Binds each CloudRecord to a list row showing its name, update time and a label derived from its
 * numeric service id. The batchOperation flag switches every row between a selection radio icon
 * and a more button. convert reads that flag only while binding, so rows already on screen keep
 * their old look until they are rebound.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import javax.inject.Inject

class CloudRecordAdapter @Inject constructor() :
    BaseQuickAdapter<CloudRecord, BaseViewHolder>(R.layout.item_cloud_record) {

    //是否是批量操作
    var batchOperation: Boolean = false

    init {
        // Row taps and more-button taps both go to the adapter's child click listener, so a host
        // can tell them apart by view id.
        addChildClickViewIds(R.id.root_item, R.id.history_more)
    }

    override fun convert(holder: BaseViewHolder, item: CloudRecord) {

        holder.setText(R.id.tv_lan, item.historyName)
            .setText(R.id.tv_createTime, item.updateTime)
            .setVisible(R.id.tv_type, true)
            .setText(R.id.tv_type, getServiceName(item.serviceId))
            .setVisible(R.id.divider, holder.layoutPosition != itemCount - 1)
            .setGone(R.id.iv_selected, !batchOperation)
            .setGone(R.id.history_more, batchOperation)
            .setImageResource(
                R.id.iv_selected,
                if (item.isSelect == true) R.drawable.radio_btn_selected else R.drawable.radio_btn_nor
            )

    }

    //根据服务id获取服务名称
    private fun getServiceName(serviceId: Int?): String {
        // Some ids share one label, such as 44 and 61, or 5 and 83. A null or unlisted id returns
        // "", so the type view stays visible but shows nothing.
        return when (serviceId) {
            35 -> context.getString(R.string.修改普通同传)
            31 -> context.getString(R.string.快速同传)
            44, 61 -> context.getString(R.string.价优同传)
            42 -> context.getString(R.string.语音识别高精)
            53 -> context.getString(R.string.小语种)
            5, 83 -> context.getString(R.string.倾听)
            62 -> context.getString(R.string.语音识别价优)
            1031 -> context.getString(R.string.离线同传)
            1042 -> context.getString(R.string.离线语音识别)
            75 -> context.getString(R.string.双语同传)
            72 -> context.getString(R.string.双耳机对话)
            91 -> context.getString(R.string.现场同传)
            92 -> context.getString(R.string.面对面对话)
            94 -> context.getString(R.string.影音同传)
            95 -> context.getString(R.string.系统通话翻译)

            else -> ""
        }
    }


}
