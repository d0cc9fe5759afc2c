/*
 * Binds each PlanBalance of a purchased-plan list into item_plan_balance, with the title, icon,
 * duration badge, remaining count and expiry line each taken from the item's fields. convert does
 * all the binding and calls small lookups (titleName, getPlanType, getIcon, getBackgroundResource,
 * getTextColor) that each turn one field into a string or resource. Suite ids 205, 206, 207, 210,
 * 303, 304 and 305 are handled specially: their remaining-count views are hidden, and 303 to 305
 * get the fixed title "SVIP". The adapter keeps no state beyond what BaseQuickAdapter holds.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import android.util.Log
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanBalance
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class PlanBalanceAdapter @Inject constructor() :
    BaseQuickAdapter<PlanBalance, BaseViewHolder>(R.layout.item_plan_balance) {
    override fun convert(holder: BaseViewHolder, item: PlanBalance) {
        // An expired item shows the R.string.已过期 text in tv_remaining in place of the number.
        val text: String = if (item.expire) {
            context.resources.getString(R.string.已过期)
        } else {
            item.remaining.toString()
        }

        // This is false for every expired item, so an expired special suite such as 205 still
        // shows tv_remaining with the expired text, while an unexpired one hides it.
        val isDifferentAreaAndUnexpired = (item.suiteId == 205 || item.suiteId == 206 || item.suiteId == 207
                || item.suiteId == 210 || item.suiteId == 303 || item.suiteId == 304 || item.suiteId == 305) && !item.expire

        val titleNameValue =
            if (item.suiteId == 303 || item.suiteId == 304 || item.suiteId == 305) "SVIP" else titleName(
                item
            )

        // tv_remaining_title is hidden when the item is expired or has any listed suite id.
        // tv_expire_time is hidden when expireTime is 0. tv_remaining turns red when expired.
        // engineEnter stays visible only for engine items or suites 210, 303, 304 and 305.
        holder.setText(R.id.tv_title, titleNameValue)
            .setText(R.id.tv_type, getPlanType(item.duration))
            .setImageResource(R.id.iv_icon, getIcon(item.serviceId))
            .setGone(
                R.id.tv_remaining_title,
                item.expire
                        || item.suiteId == 205
                        || item.suiteId == 206
                        || item.suiteId == 207
                        || item.suiteId == 210
                        || item.suiteId == 303
                        || item.suiteId == 304
                        || item.suiteId == 305
            )
            .setGone(
                R.id.tv_remaining,
                isDifferentAreaAndUnexpired
            )
            .setText(R.id.tv_remaining, text)
            .setText(
                R.id.tv_expire_time,
                context.resources.getString(R.string.过期时间) + SystemUtil.formatDate3(item.expireTime)
            )
            .setGone(R.id.tv_expire_time, item.expireTime == 0L)
            .setBackgroundResource(R.id.tv_type, getBackgroundResource(item.duration))
            .setTextColor(R.id.tv_type, getTextColor(item.duration))
            .setTextColor(
                R.id.tv_remaining,
                context.getColor(if (item.expire) R.color.red_color else R.color.plan_balance_color)
            )
            .setGone(
                R.id.engineEnter,
                !item.isEngine && item.suiteId != 210 && item.suiteId != 303&& item.suiteId != 304&& item.suiteId != 305
            )
        Log.d("已购买套餐--->", "item.isEngine == ${item.isEngine} ;;; item.suiteId == ${item.suiteId}")
    }


    private fun isPurPhone(item: PlanBalance): Boolean {
        return item.serviceId == 61 || item.serviceId == 62 || item.serviceId == 83 || item.serviceId == 84
                || item.serviceId == 85 || item.serviceId == 23
    }

    /**
     * Engine items are named by suiteId and other items by serviceId, and both are passed to
     * LxService.getDisplayName as strings.
     */
    private fun titleName(item: PlanBalance): String {
        val name = if (item.isEngine) {
            LxService.getDisplayName(context, item.suiteId.toString())
        } else {
            LxService.getDisplayName(context, item.serviceId.toString())
        }
        return name
    }

    @ColorInt
    private fun getTextColor(duration: Int): Int {
        // Only durations 0, 30, 90 and 365 have a color. Any other duration returns -1, which goes
        // straight to setTextColor.
        return when (duration) {
            0 -> context.getColor(R.color.color_hour)

            30 -> context.getColor(R.color.color_month)

            90 -> context.getColor(R.color.text_green)

            365 -> context.getColor(R.color.color_year)

            else -> -1
        }
    }

    private fun getIcon(serviceId: Int): Int {
        // Compares serviceId against the LxService ids. NONE and any unknown id both fall back to
        // icon_point.
        return when (serviceId) {
            LxService.NONE.id() -> R.drawable.icon_point
            LxService.LIVE.id() -> R.drawable.icon_simul_nor
            LxService.LIVE_NORMAL.id() -> R.drawable.icon_fast_simul
            LxService.LIVE_CHEAP.id() -> R.drawable.icon_cheap
            LxService.ASR.id() -> R.drawable.icon_asr
            LxService.LISTEN.id() -> R.drawable.icon_listen
            LxService.YD_TRANSLATE.id() -> R.drawable.icon_quick_accurate
            else -> R.drawable.icon_point
        }
    }

    private fun getPlanType(durationType: Int): String {
        // An unknown duration gives an empty string, so tv_type shows no text.
        return when (durationType) {
            0 -> context.getString(R.string.小时套餐)

            30 -> context.getString(R.string.月套餐)

            90 -> context.getString(R.string.季度套餐)

            365 -> context.getString(R.string.年套餐)

            else -> ""
        }
    }

    @DrawableRes
    private fun getBackgroundResource(duration: Int): Int {
        // An unknown duration returns 0, and setBackgroundResource(0) removes the badge
        // background.
        return when (duration) {
            0 -> R.drawable.round_background_hour

            30 -> R.drawable.round_background_month

            90 -> R.drawable.round_background_quarter

            365 -> R.drawable.round_background_year

            else -> 0
        }
    }
}
