/*
 * One order line item: goods identity, prices, images, count, unit, area and status. Every field
 * except goodsCount is nullable.
 */
package com.mirevel.baiguotong.modules.mall

class MallDetail {
    var orderNo: String? = null
    var goodsId: Long? = null
    var goodsName: String? = null
    var originalPrice: Long? = null
    var totalCount: Int? = null
    var totalPrice: String? = null
    var sellingPrice: String? = null
    var goodsCoverImgList: List<String>? = null
    var goodsDetailImgList: List<String>? = null
    /**
     * Starts at 1, so an item created without a count counts once.
     */
    var goodsCount: Int = 1
    var unit: String? = null
    var goodsCoverImg: String? = null
    var createTime: String? = null
    var area: String? = null
    var orderStatus: Int? = null
}
