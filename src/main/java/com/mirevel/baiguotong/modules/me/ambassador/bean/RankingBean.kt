/*
 * Holds one ranking row whose three fields are non-null and start empty or zero.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

class RankingBean {

    var name = ""
    var sumCommission: Long = 0
    var count = 0
}
