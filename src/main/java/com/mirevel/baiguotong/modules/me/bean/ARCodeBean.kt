/*
 * Holds a ping code, MAC and device text, plus a mutable selection flag starting false.
 */
package com.mirevel.baiguotong.modules.me.bean

class ARCodeBean(var pingCode: String? = null,var mac: String? = null, var device: String? = "") {
    var isSelect = false
}
