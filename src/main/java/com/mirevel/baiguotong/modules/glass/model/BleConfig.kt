/*
 * Shared BLE settings: one fixed service UUID and a mutable list of three accepted device names.
 */
package com.mirevel.baiguotong.modules.glass.model

import java.util.UUID

object BleConfig {
    val serviceUUID: UUID = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb")

    val deviceList:ArrayList<String> = arrayListOf()

    /**
     * Runs after deviceList is initialised, since Kotlin runs initialisers and init blocks in
     * declaration order.
     */
    init {
        deviceList.add("iTour 23")
        deviceList.add("iTour Air")
        deviceList.add("iTour Air3")
    }

}
