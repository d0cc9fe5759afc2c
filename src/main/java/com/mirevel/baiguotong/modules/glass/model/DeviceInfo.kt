/*
 * Mutable state for one device, with string fields and two flags, each starting at a default
 * value.
 */
package com.mirevel.baiguotong.modules.glass.model

class DeviceInfo() {
    //电量
    var battery: String = ""
    var brightness: String = ""
    //版本号
    var version: String = ""
    //连接状态
    var isOnline: Boolean = false
    // 是否是 Leion
    var isLeion: Boolean = false
    var wifiSsid: String = ""
}
