/*
 * Data class for one comment, compared on all fields, where id, sequenceId and uid are required
 * while replyName and replyUid may be null.
 */
package com.mirevel.baiguotong.modules.moment.model

data class Comment(
    var id: Long,
    var sequenceId: Long,
    var time: Long?,
    var uid: Long,
    var name: String?,
    var message: String?,
    var type: Int?,
    var avatar: String?,
    var imLan: String?,
    var media: String?,
    var commentId: Long?,
    var translation: String?,
    var replyName: String?,
    var replyUid: Long?
)
