/*
 * Binds CallMessage items to a left or right bubble layout of the floating call window, registered
 * as item types 0 and 1. Each bubble shows the source text and, when shouldShow2 allows and a
 * target exists, the translation with a divider. The translation can have a second line from
 * target2. The translate and English flags come from UserSettingsUtil at construction and can be
 * changed later. The text size comes from changSize.
 */
package com.mirevel.baiguotong.modules.voip.ui.services

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.voip.bean.CallMessage
import com.mirevel.baiguotong.modules.voip.ui.fragment.TranslateFragment
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil

class CallMessageFloatAdapter : BaseMultiItemQuickAdapter<CallMessage, CallMessageFloatAdapter.CallMessageFloatViewHolder>(
    null
) {
    private var needEnglish = false
    private var videoMeeting = false
    private var needTranslate = false
    private var needReverse = false

    init {
        addItemType(0, R.layout.item_call_message_float_left)
        addItemType(1, R.layout.item_call_message_float_right)
        needTranslate = UserSettingsUtil.getInstance().enableTranslate()
        needReverse = UserSettingsUtil.getInstance().enableReverse()
    }

    fun changSize(type: Int) {
        // The size constants map to 16, 18 or 22; any other value keeps the current size, and the
        // list still refreshes.
        vSize =
            if (type == MMKVConstant.constant_0) 16F else if (type == MMKVConstant.constant_1) 18F else if (type == MMKVConstant.constant_2) 22F else vSize
        notifyDataSetChanged()
    }

    /**
     * Starts at 16, the same size constant_0 selects.
     */
    private var vSize = 16F

    override fun convert(holder: CallMessageFloatViewHolder, item: CallMessage) {
        val show2 = !shouldShow2(item) || TextUtils.isEmpty(item.target) //为true时隐藏第二条翻译内容

        // The size is set on every bind because recycled holders may still carry an older size.
        holder.tv_1.textSize = vSize
        holder.tv_2.textSize = vSize
        holder
            .setText(R.id.tv_1, item.source)
            .setGone(R.id.tv_2, show2)
            .setGone(R.id.divider, show2)//分割线与译文同步显示
            .setText(R.id.tv_2, getItem2(item))

    }

    inner class CallMessageFloatViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var tv_1: TextView = itemView.findViewById(R.id.tv_1)
        var tv_2: TextView = itemView.findViewById(R.id.tv_2)
    }


    //译文，需要英文时附加第二条翻译
    private fun getItem2(item: CallMessage): String {
        // For example, target "Hello" and target2 "Hi" with needEnglish on give "Hello" and "Hi"
        // on two lines; trimIndent removes the shared leading indent.
        if (needEnglish && !TextUtils.isEmpty(item.target2)) {
            return """
                     ${item.target}
                     ${item.target2}
                """.trimIndent()
        } else {
            return item.target
        }
    }

    /**
     * Type 0 with a non-empty target always shows. Type 1 follows TranslateFragment.showTranslate.
     * Otherwise the translation shows when needTranslate is on and the target is not empty, unless
     * the source equals the target. Example: type 1, showTranslate false, needTranslate on, source
     * "a", target "b" shows the translation; if the source were also "b" it would be hidden.
     */
    private fun shouldShow2(item: CallMessage): Boolean {

        if (item.type == 0 && !TextUtils.isEmpty(item.target)) return true
        val ma = needTranslate && !TextUtils.isEmpty(item.target)
        val talk = if (item.type == 1) TranslateFragment.showTranslate else false
        val meeting = if (item.source != null && item.source == item.target) false else ma

        return (talk || meeting)

    }


    fun updateTranslateState(translated: Boolean, english: Boolean, reverse: Boolean) {
        needTranslate = translated
        this.needEnglish = english
        this.needReverse = reverse
        notifyDataSetChanged()
    }

    /**
     * No refresh is triggered, so the change shows only when rows are bound again.
     */
    fun setShowEnglish(showEnglish: Boolean) {
        needEnglish = showEnglish
    }

    fun setVideoMeeting(videoMeeting: Boolean) {
        this.videoMeeting = videoMeeting
    }

}
