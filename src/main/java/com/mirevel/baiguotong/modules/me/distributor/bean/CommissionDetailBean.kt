/*
 * Holds one commission record. Every field is nullable, and amount defaults to 0.0 only when
 * omitted in code.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class CommissionDetailBean(
    val accountName: String?,
    val phoneNumber: String?,
    val userName: String?,
    val goodsName: String?,
    val item: String?,
    val amount: Double? = 0.0,
    val status: Int?,
    val remark: String?,
    val createTime: String?,
    val updateTime: String?
)
