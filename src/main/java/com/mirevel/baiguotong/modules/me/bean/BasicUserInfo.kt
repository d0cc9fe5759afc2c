/*
 * Mutable holder whose counters start at 0 and texts at empty strings; isClickEnabled starts true
 * while isHead starts false.
 */
package com.mirevel.baiguotong.modules.me.bean

class BasicUserInfo {

    var type = 0
    var count = 0
    var nameInfo: String? = ""
    var infoNameInventory: String? = ""
    var scenarioContent: String? = ""
    var purposeInventory: String? = ""
    var isHead = false
    var state = 0
    var isClickEnabled: Boolean = true
}
