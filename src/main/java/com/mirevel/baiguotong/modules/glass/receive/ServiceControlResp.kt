/*
 * Mutable holder of four string fields, each starting with the same default value.
 */
package com.mirevel.baiguotong.modules.glass.receive

class ServiceControlResp {
    var s: String = ""

    var i: String = ""

    var a:String = ""

    var b:String = ""
}
