/*
 * Plain mutable holder of three string fields: i, a and b.
 */
package com.mirevel.baiguotong.modules.glass.control

class SystemSetting {

    var i: String = ""
    var a: String = ""
    var b: String = ""

}
