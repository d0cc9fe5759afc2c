/*
 * Response wrapper whose data, id and total are untyped Any values, so readers must cast them.
 */
package com.mirevel.baiguotong.user.bean

data class ResearchInfoBean(
    val code: Int,
    val `data`: Any,
    val id: Any,
    val msg: String,
    val total: Any
)
