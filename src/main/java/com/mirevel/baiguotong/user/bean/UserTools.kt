/*
 * Holds a tool entry's title with an integer ima value.
 */
package com.mirevel.baiguotong.user.bean

data class UserTools(
    var title: String,
    var ima: Int
)
