/*
 * Data class pairing a title and optional content with a checked flag.
 */
package com.mirevel.baiguotong.modules.glass.model

data class DeviceItem(var title: String, var content: String?, var isCheck: Boolean)
