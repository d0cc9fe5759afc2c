/*
 * Holds the parts of an address from country down to township, each null until set.
 */
package com.mirevel.baiguotong.modules.moment.model

class AddressComponent {
    var province: String? = null
    var city: String? = null
    var adcode: String? = null
    var district: String? = null
    var towncode: String? = null
    var country: String? = null
    var township: String? = null
    var citycode: String? = null
}
