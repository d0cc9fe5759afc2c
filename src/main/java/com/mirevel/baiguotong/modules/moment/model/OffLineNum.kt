/*
 * Holds one mutable count that is zero until set; the class is open, so it can be subclassed.
 */
package com.mirevel.baiguotong.modules.moment.model

open class OffLineNum {
    var num: Int = 0
}
