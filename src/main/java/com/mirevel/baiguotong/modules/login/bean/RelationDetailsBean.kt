/*
 * Relation detail row data that RelationDetailsAdapter reads; balance is nullable and defaults to
 * zero.
 */
package com.mirevel.baiguotong.modules.login.bean

class RelationDetailsBean {
    var userName: String? = null
    var nickname: String? = null
    var suite: Boolean = false //年月共有的
    var specialSuite: Boolean = false //小时套餐才拥有的
    var subscribePhone: Boolean = false
    var balance: Long? = 0 //余额

}
