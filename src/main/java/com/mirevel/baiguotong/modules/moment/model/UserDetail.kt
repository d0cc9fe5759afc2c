/*
 * A mutable user profile with no behaviour of its own. uid starts as an empty string, and the text
 * fields for names, contact, location and device details start as null. The Int counters start at
 * 0 and isFocus starts at false.
 */
package com.mirevel.baiguotong.modules.moment.model

class UserDetail {
    var uid: String = ""
    var userName: String? = null
    var avatar: String? = null
    var email: String? = null
    var mobile: String? = null
    var voipNumber: String? = null
    var type: String? = null
    var birthday: String? = null
    var gender: String? = null
    var height: String? = null
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var address: String? = null
    var nickname: String? = null
    var isFocus = false
    var focusNumber = 0
    var fansNumber = 0
    var postsNumber = 0
    var createDay = 0
    var lastLoginDate: String? = null
    var deviceName: String? = null
    var userPreference: String? = null
    var imSpeechLang: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var seeNumber = 0
    var background: String? = null
    /**
     * Unlike the other numbers, vip is nullable, so an unset value stays null rather than becoming
     * 0.
     */
    var vip: Int? = null
}
