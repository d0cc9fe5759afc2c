/*
 * Holds one notice entry as mutable fields and gives its type to a multi-item list adapter through
 * itemType.
 */
package com.mirevel.baiguotong.modules.moment.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class Notice : MultiItemEntity {
    var id: Long = 0
    var name: String = ""
    var avatar: String? = null
    var media: String? = null
    var comment: String? = null
    var type: Int = -1
    var noticeType: Int = -1
    var time: Long = 0
    var sequenceId: Long = 0
    var imLang: String? = null
    var content: String? = null

    /**
     * Returns type as it is, so a Notice that was never given a type reports -1; noticeType plays
     * no part here.
     */
    override val itemType: Int get() {
        return type
    }
}
