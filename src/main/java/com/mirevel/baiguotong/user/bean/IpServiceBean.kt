/*
 * Holds IP lookup results such as place, coordinates and address; every field starts null.
 */
package com.mirevel.baiguotong.user.bean

class IpServiceBean {
    var city: String? = null
    var country: String? = null
    var countryCode: String? = null
    var lat: Double? = null //纬度
    var lon: Double? = null  //经度
    var query: String? = null // IP地址
    var regionName: String? = null //省
}
