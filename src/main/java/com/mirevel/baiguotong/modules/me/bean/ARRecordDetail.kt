/*
 * Every field is a nullable String defaulting to null, even type, which ARRecord holds as an Int.
 */
package com.mirevel.baiguotong.modules.me.bean

class ARRecordDetail {

    var id: String? = null
    var uid: String? = null
    var contextId: String? = null
    var type: String? = null
    var time: String? = null
    var startTime: String? = null
    var source: String? = null
    var targetText: String? = null

}
