/*
 * Binds Tariff rows to item_tariff, showing the service's display name and a price string whose
 * format resource is chosen by serviceId.
 */
package com.mirevel.baiguotong.modules.me.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.Tariff
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.SystemUtil
import javax.inject.Inject

class FeeInquiryAdapter @Inject constructor() :
        BaseQuickAdapter<Tariff, BaseViewHolder>(R.layout.item_tariff) {

    override fun convert(holder: BaseViewHolder, item: Tariff) {
        holder.setText(R.id.tv_name, LxService.getDisplayName(context, item.serviceId))
                .setText(R.id.tv_price, getPrice(item))
    }

    /**
     * Cases are checked from top to bottom. Service IDs 61, 62 and any unlisted serviceId share
     * the 点每分钟 format, and 45 and 97 share 文档点每页.
     */
    private fun getPrice(tariff: Tariff): String {
        when {
            tariff.serviceId == "23" -> {
                return String.format(context.getString(R.string.点每月), getPoint(tariff.price))
            }
            tariff.serviceId == "32" -> {
                return String.format(context.getString(R.string.点每年), getPoint(tariff.price))
            }
            tariff.serviceId == "33" -> {
                return String.format(context.getString(R.string.点每分钟每人), getPoint(tariff.price))
            }
            tariff.serviceId == "40" -> {
                return String.format(context.getString(R.string.点千字符), getPoint(tariff.price))
            }
            tariff.serviceId == "45" || tariff.serviceId == "97" -> {
                return String.format(context.getString(R.string.文档点每页), getPoint(tariff.price))
            }
            TextUtils.equals(tariff.serviceId, "57") ||
                    TextUtils.equals(tariff.serviceId, "58") ||
                    TextUtils.equals(tariff.serviceId, "59") ||
                    TextUtils.equals(tariff.serviceId, "60") ||
                    TextUtils.equals(tariff.serviceId, "73") -> {
                // The token-priced services 57, 58, 59, 60 and 73 scale through getPointToken by
                // 1000. Every other case scales through getPoint by 100.
                return String.format(context.getString(R.string.点每token数), getPointToken(tariff.price))
            }
            tariff.serviceId == "61" || tariff.serviceId == "62" -> {
                return String.format(context.getString(R.string.点每分钟), getPoint(tariff.price))
            }
            else -> {
                return String.format(context.getString(R.string.点每分钟), getPoint(tariff.price))
            }
        }
    }

    private fun getPoint(point: String): String {
        if (TextUtils.isEmpty(point)) {
            return point
        }
        return SystemUtil.div(point.toDouble(), 100.00, 2).toString()
    }

    /**
     * Works like getPoint but divides by 1000.00, so a price of "500" is passed on as 500.0 over
     * 1000.00.
     */
    private fun getPointToken(point: String): String {
        if (TextUtils.isEmpty(point)) {
            return point
        }
        return SystemUtil.div(point.toDouble(), 1000.00, 2).toString()
    }
}
