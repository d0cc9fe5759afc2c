/*
 * Data class holding one string, n; equality compares n.
 */
package com.mirevel.baiguotong.modules.glass.control

data class ActivityRouter(
    val n: String
)
