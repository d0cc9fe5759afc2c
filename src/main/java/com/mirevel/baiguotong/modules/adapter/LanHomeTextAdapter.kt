/*
 * Binds language rows by name. When sorting is enabled for the context, it shows a letter index
 * header only on the first row of each group, found by comparing each row's pinyin initial with
 * the previous row's.
 */
package com.mirevel.baiguotong.modules.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.utils.SystemUtil

class LanHomeTextAdapter : BaseQuickAdapter<LanguageData, BaseViewHolder>(R.layout.item_language) {
    override fun convert(holder: BaseViewHolder, item: LanguageData) {

        //显示索引的悬浮标题
        if (SystemUtil.canSort(context)) {
            // A null pinyin becomes the text "null" here; its lowercase first letter then maps to
            // "#".
            var name = item.pinyin + ""
            var nameLetter = name
            nameLetter = if (TextUtils.isEmpty(nameLetter)) "#" else nameLetter[0].toString() + ""
            // Only initials that are not lowercase letters are kept, and every lowercase initial
            // is grouped under "#".
            if (!TextUtils.isEmpty(nameLetter) && Character.isLowerCase(
                    nameLetter[0])) nameLetter = "#"
            var title: String? = nameLetter

            //当前首字条目为非首条的时候,使title为空，逻辑上表示只有首条需要悬浮标题
            if (holder.layoutPosition != headerLayoutCount) {
                var preName = getItem(holder.layoutPosition - headerLayoutCount - 1).pinyin
                preName = if (TextUtils.isEmpty(preName)) "#" else "$preName"
                //上一条数据的首字母
                var preFirstChar = preName[0].toString() + ""
                preFirstChar = if (!TextUtils.isEmpty(preFirstChar) && Character.isLowerCase(
                        preFirstChar[0])) "#"
                else {
                    preFirstChar
                }
                //判断当前这条和上一条数据的首字母是否重复
                if (TextUtils.equals(preFirstChar, nameLetter)) title = null
            }
            holder.setText(R.id.tv_index, nameLetter)
                .setGone(R.id.tv_index, title == null)
        } else {
            holder.setGone(R.id.tv_index, true)
        }
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, context.getColor(R.color.text_content))
    }
}
