/*
 * Holds one subordinate user's profile and earnings fields and is Serializable, so Java
 * serialization writes every property with it.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

import java.io.Serializable

class SubordinateInfo  : Serializable {

    var agent: Boolean? = null
    var birthday: String? = null
    var commission: Long = 0
    var createTime: String? = null
    var email: String? = null
    var expCard: String? = null
    var expCreateTime: String? = null
    var job: String? = null
    var name: String? = null
    var nationality: String? = null
    var phone: String? = null
    /**
     * commission, recharge and sumCommission are non-null Longs that default to 0, unlike the
     * nullable rest.
     */
    var recharge: Long = 0
    var status: Int? = null
    var sumCommission: Long = 0
    var uid: Long? = null
    var userName: String? = null
    var nickName:String? = null
}
