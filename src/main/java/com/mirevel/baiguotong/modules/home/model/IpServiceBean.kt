/*
 * Holds a location lookup result: city, country, latitude and longitude, all nullable.
 */
package com.mirevel.baiguotong.modules.home.model

//运营商
 class IpServiceBean {
     var lon: Double? = null
     var city: String? = null
     var country: String? = null
     var lat: Double? = null
}
