/*
 * Binds each NumberDetail to a row showing its number. The SMS and MMS tags show only when their
 * flag is exactly true, so null hides them too, and the divider d1 is hidden on the last row.
 */
package com.mirevel.baiguotong.modules.voip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.voip.bean.NumberDetail

class NumberAdapter : BaseQuickAdapter<NumberDetail, BaseViewHolder>{

    constructor(data: MutableList<NumberDetail>) : super(R.layout.item_number_detai, data)

    override fun convert(helper: BaseViewHolder, item: NumberDetail) {
        helper.setText(R.id.tv_number, item.number)

            .setGone(R.id.tv_sms, item.smsEnabled!=java.lang.Boolean.TRUE)
            .setGone(R.id.tv_mms, item.mmsEnabled!=java.lang.Boolean.TRUE)
            .setGone(R.id.d1,helper.layoutPosition.equals(itemCount-1))

    }
}
