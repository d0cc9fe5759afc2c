/*
 * A data class for one comment, so equality, hashing and copy cover all nine properties; every
 * property is nullable and defaults to null, except replyUid, which defaults to 0.
 */
package com.mirevel.baiguotong.modules.moment.model

data class PostComment(var time: String? = null,
                       var uid:Long? = null,
                       var sequenceId:Long? = null,
                       var name: String? = null,
                       var message: String? = null,
                       var id: Long? = null,
                       var type: Int? = null,
                       var replyName: String? = null,
                       var replyUid: Long? = 0)
