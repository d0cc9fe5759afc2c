/*
 * Holds one mall goods entry, with every field nullable.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class MallItemBean(
    val goodsId: String?,
    val goodsName: String?,
    val tag: String?,
    val goodsCoverImg: String?,
    val sellingPrice: Double? = 0.0,
    val abroadSellingPrice: Double? = 0.0,
    val originalPrice: Double? = 0.0,
    val stockNum: Int?
)
