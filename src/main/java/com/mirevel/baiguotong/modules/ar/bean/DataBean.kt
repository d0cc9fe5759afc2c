/*
 * Mutable holder of an ip string, a port and a type, defaulting to empty or zero.
 */
package com.mirevel.baiguotong.modules.ar.bean

class DataBean {
    var ip: String? = ""
    var port=0
    var type=""
}
