package com.mirevel.baiguotong.modules.glass.model

/**
 * Immutable data class carrying a device name, MAC string and connection flag.
 */
data class DeviceUpdate(val name: String, val mac: String, val connectState: Boolean)
