/*
 * Nullable channelId and expireTime strings plus two status integers defaulting to 0.
 */
package com.mirevel.baiguotong.modules.data.bean

class VipBean {
    var channelId: String? = null
    var svipStatus: Int? = 0
    var status: Int? = 0
    var expireTime: String? = null
}
