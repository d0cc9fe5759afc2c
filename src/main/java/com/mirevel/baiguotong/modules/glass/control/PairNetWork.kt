/*
 * Plain mutable holder of three string fields: p, n and t.
 */
package com.mirevel.baiguotong.modules.glass.control

class PairNetWork {
    var p: String = ""
    var n: String = ""
    var t: String = ""
}
