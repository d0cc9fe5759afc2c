/*
 * Data class pairing a type and count with an optional name, so equals, hashCode and copy are
 * generated.
 */
package com.mirevel.baiguotong.modules.me.bean

data class BasicInfo(var type: Int, var count: Int, var name: String? = null)
