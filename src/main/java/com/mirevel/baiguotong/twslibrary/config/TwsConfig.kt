/*
 * Holds shared constants; SPP is the well-known Serial Port Profile UUID.
 */
package com.mirevel.baiguotong.twslibrary.config

import java.util.UUID

object TwsConfig {
    //经典蓝牙串口服务
    val SPP: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
}
