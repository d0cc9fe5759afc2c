/*
 * Plain mutable holder of four string fields: s, i, a and b.
 */
package com.mirevel.baiguotong.modules.glass.control

class ServiceControl {
    var s: String = ""
    var i: String = ""
    var a: String = ""
    var b: String = ""
}
