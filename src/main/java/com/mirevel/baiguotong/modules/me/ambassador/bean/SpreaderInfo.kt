/*
 * Mutable holder for one spread application entry; every field is nullable, with status starting
 * at 0 and the rest at null.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

class SpreaderInfo {

    var uid: Long? = null
    var rebateUid: Long? = null
    var point: Long? = null
    var createTime: String? = null
    var userName: String? = null
    var nickName: String? = null
    var phoneNumber: String? = null
    var expCard: String? = null

    var status:Int? = 0
}
