/*
 * Binds relation detail beans to item_relation_content rows. Each row shows the user name, the
 * balance passed through SystemUtil.div by 100 at scale 2, and a line that lists the packages the
 * user owns.
 */
package com.mirevel.baiguotong.modules.login.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.login.bean.RelationDetailsBean
import com.mirevel.baiguotong.utils.SystemUtil

class RelationDetailsAdapter : BaseQuickAdapter<RelationDetailsBean, BaseViewHolder>(
    R.layout.item_relation_content,
    null
) {
    override fun convert(holder: BaseViewHolder, item: RelationDetailsBean) {

        // A null balance shows as "0".
        var balanceStr: String = item.balance?.let {
            SystemUtil.div(
                it,
                100.0,
                2
            ).toString()
        } ?: "0"

        // A zero result prints as "0.0", so it is changed to "0" to match the null case.
        if (balanceStr == "0.0") {
            balanceStr = "0"
        }

        if (null != item.userName) {
            holder.setText(R.id.tv_content, item.userName + "")
        }
        holder.setText(
            R.id.tv_point,
            context.getString(R.string.余额) + ":" + balanceStr
        ).setText(
            R.id.tv_timeStamp,
            getContent(item)
        )
    }

    /**
     * If both flags are set, the hour-package and year/month-package strings are joined with "/".
     * A non-empty result gets the 拥有 string in front. With neither flag set, the method returns an
     * empty string.
     */
    fun getContent(item: RelationDetailsBean): String {

        var str: String = if (item.specialSuite) {
            context.getString(R.string.拥有小时套餐)
        } else {
            ""
        }
        if (item.suite) {
            if (str.isNotEmpty()) {
                str += "/"
            }
            str += context.getString(R.string.拥有年套餐月套餐)
        }

        if (str.isNotEmpty()) {
            str = context.getString(R.string.拥有) + str
        }

        return str
    }
}
