/*
 * Serializable holder for one withdrawal record; type is non-null, while the nullable point and
 * status start at 0.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

import java.io.Serializable

class WithdrawDetail : Serializable {

    var discount: Float? = null
    var discountPoint: Long? = null
    var point: Long? = 0
    var id: Long? = null
    var createTime: String? = null
    var updateTime: String? = null

    var type = 0
    var status:Int? = 0

}
