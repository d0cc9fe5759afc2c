/*
 * Serializable blogger profile. Unlike BloggerBean, coefficient is a String and point is a Long,
 * so the two types cannot be copied between field for field.
 */
package com.mirevel.baiguotong.modules.live.beans

import java.io.Serializable

class BloggerInfoBean : Serializable {

    var liveFlag: Boolean? = null
    var liveId: Long? = null
    var status: Int = 0
    var uid: Long = 0L
    var nickname: String? = ""
    var contact: String? = ""
    var introduction: String? = ""
    var coefficient: String? = ""
    var times: Int? = 0
    var point: Long? = 0
    var platform: String? = ""
    var wechat: String? = ""
    var createTime: String? = ""
    var avatar: String? = ""
    var mobile: String? = ""
}
