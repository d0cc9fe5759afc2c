/*
 * Delivery address of an order. It serves both as MallBean's address and as the change request
 * parsed in changeAddressFinish.
 */
package com.mirevel.baiguotong.modules.mall

class MallOrderAddressBean {
    var addressId: Int? = null
    var orderNo: String? = null
    var detailAddress: String? = null
    var cityName: String? = null
    var provinceName: String? = null
    var areaCode: String? = null
    var userName: String? = null
    var userPhone: String? = null
    var regionName: String? = null
    var orderItemId: Int? = null
    var createTime: String? = null
}
