/*
 * Holds one withdrawal record and implements Serializable, so the whole record can be serialized
 * as one object.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

import java.io.Serializable

data class WithdrawListBean(
    val name: String?,
    val amount: Double? = 0.0,//提现金额
    val accountInfo: String?,//账户信息
    val type: Int?,
    val item: Int?,
    val status: Int?,
    val createTime: String?,
    val updateTime: String?
) : Serializable
