/*
 * Unlike Comment, this is not a data class, so equality is by identity, and uid alone is
 * read-only.
 */
package com.mirevel.baiguotong.modules.moment.model

class LikeBean(
    var id: Int,
    var sequenceId: Long,
    var time: Long,
    val uid: Long,
    var name: String?,
    var message: String?,
    var type: Int,
    var avatar: String?,
    var imLan: String?,
    var media: String?
)
