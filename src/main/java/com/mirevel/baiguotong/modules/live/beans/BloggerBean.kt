/*
 * Plain holder of a blogger's profile, live status and follow state, as shown by
 * SearchBloggerAdapter. The flags are nullable, so that adapter compares them with == true or ==
 * false, and null counts as neither.
 */
package com.mirevel.baiguotong.modules.live.beans

class BloggerBean {
    var liveId: Long? = null
    var liveTopic: String = ""
    var avatar: String? = null
    var uid: Long? = null
    var groupId: Long? = null
    var times: Int? = null
    var point: Int? = null
    var status: Int? = null
    /**
     * SearchBloggerAdapter shows the followed style only for true; null is treated like not
     * followed.
     */
    var followFlag: Boolean? = null
    var liveFlag: Boolean? = null
    var blogger: Long? = null
    var coefficient: Float? = null
    var platform: String? = null
    var wechat: String? = null
    var contact: String? = null
    var content: String? = null
    var userName: String? = null
    var nickname: String? = null
    var introduction: String? = null
    var createTime: String? = ""
}
