/*
 * Holds one rebate item with two ratio strings, all mutable and nullable.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class RebateRatioBean(
    var item: String?,
    var radio: String?,
    var radioTeam: String?
)
