/*
 * Data class in which t is fixed at construction, while n and m stay writable.
 */
package com.mirevel.baiguotong.modules.glass.control

data class UserInfo(
    val t: String,
    var n: String,
    var m: String
)
