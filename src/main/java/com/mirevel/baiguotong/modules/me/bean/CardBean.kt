/*
 * Card fields kept as nullable strings, the creation time included, all null until set.
 */
package com.mirevel.baiguotong.modules.me.bean

class CardBean {

    var cardNo: String? = null
    var cardType: String? = null
    var createTime: String? = null
    var description: String? = null
}
