/*
 * Plain mutable holder of an Int type defaulting to 0, a time string and a service context id.
 */
package com.mirevel.baiguotong.modules.me.bean

class ARRecord {

    var type = 0
    var time: String? = null
    var serviceContextId: String? = null
}
