/*
 * Lists strings and renders the last row differently: its text goes to tvInfoTitle2 beside a time
 * label, while every other row shows tvInfoTitle only.
 */
package com.mirevel.baiguotong.modules.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import javax.inject.Inject

class CheckListInfoAdapter @Inject constructor() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_check_list_info) {
    private  var  time = ""
    init {
         // time is taken once, at construction, from the first 8 characters of MQTTHelper.uid. It
         // stays empty when uid has 8 or fewer characters.
         if(MQTTHelper.uid.length>8){
             time = MQTTHelper.uid.substring(0,8)
         }
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvInfoTitle,item)
            .setText(R.id.tvTime,time)
            .setGone(R.id.tvInfoTitle,holder.layoutPosition == itemCount-1)
            .setGone(R.id.tvInfoTitle2,holder.layoutPosition != itemCount-1)
            .setGone(R.id.tvTime,holder.layoutPosition != itemCount-1)
            .setText(R.id.tvInfoTitle2,item)

    }
}
