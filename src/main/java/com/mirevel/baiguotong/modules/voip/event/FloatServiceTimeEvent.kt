/*
 * Carries one Long, msg, copied from the constructor argument during init.
 */
package com.mirevel.baiguotong.modules.voip.event

class FloatServiceTimeEvent(msg: Long) {
    var msg = 0L

    init {
        this.msg = msg
    }
}
