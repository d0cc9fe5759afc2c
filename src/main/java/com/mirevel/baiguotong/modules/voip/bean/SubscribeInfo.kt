/*
 * Holds subscription and account settings; every property starts null and is set one by one after
 * construction.
 */
package com.mirevel.baiguotong.modules.voip.bean

class SubscribeInfo {
    var provider: String? = null
    var userName: String? = null
    var password: String? = null
    var domain: String? = null
    var isSmsEnabled: Boolean? = null
    var isMmsEnabled: Boolean? = null
    var expires: String? = null
    var region: String? = null
    var phoneNumber: String? = null
}
