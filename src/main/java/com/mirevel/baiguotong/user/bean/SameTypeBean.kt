/*
 * Holds a title with an integer type; both are required and mutable.
 */
package com.mirevel.baiguotong.user.bean

data class SameTypeBean(var title: String,var type: Int)
