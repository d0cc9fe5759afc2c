/*
 * Holds one follow entry, where focus starts false, postsUid starts empty and every other field
 * starts null.
 */
package com.mirevel.baiguotong.modules.moment.model

class FollowBean {
    var userId: String? = null
    var name: String? = null
    var gender: String? = null
    var country: String? = null
    var avatar: String? = null
    var imLan: String? = null
    var focus = false
    var postsUid = ""
}
