package com.mirevel.baiguotong.modules.pay.util

/**
 * 支付类型
 */
enum class PayType {
    /**
     * 普通购买页面
     */
    PAY_NORMAL,

    /**
     * 聊天窗口购买页面
     */
    PAY_CHAT,

    /**
     * 商城购买页面
     */
    PAY_MALL
}
