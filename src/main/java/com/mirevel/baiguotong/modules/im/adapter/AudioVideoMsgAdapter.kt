/*
 * Binds chat messages to the received layout for item type 0 or the sent layout for type 1,
 * filling in the content, the formatted time and the translation.
 */
package com.mirevel.baiguotong.modules.im.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.enity.AudioVideoMsg
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class AudioVideoMsgAdapter @Inject constructor() : BaseMultiItemQuickAdapter<AudioVideoMsg, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_msg_text_receive)
        addItemType(1, R.layout.item_msg_text_send)
    }

    /**
     * Shows the translation alone when translationEn is null or empty, otherwise both on two
     * lines: "Bonjour" and "Hello" give "Bonjour\nHello".
     */
    override fun convert(holder: BaseViewHolder, item: AudioVideoMsg) {
        holder.setText(R.id.chat_item_content_text, item.content)
            .setText(R.id.chat_item_time, SystemUtil.formatDate(item.message_time))
            .setText(
                R.id.chat_item_translate_text,
                if (item.translationEn.isNullOrEmpty())
                    item.translation
                else item.translation + "\n" + item.translationEn
            )
    }
}
