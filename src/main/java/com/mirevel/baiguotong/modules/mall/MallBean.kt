/*
 * Order record read from and written back to message JSON, including its address and items.
 */
package com.mirevel.baiguotong.modules.mall

class MallBean {
    var orderNo: String? = null
    var waybillFee: Int? = null
    var totalPrice: Int? = null
    var remark: String? = null
    var orderAddress: MallOrderAddressBean? = null
    var orderItems: List<MallDetail>? = null
    var createTime: String? = null
}
