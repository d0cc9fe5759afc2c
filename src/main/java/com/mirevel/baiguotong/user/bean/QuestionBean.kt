/*
 * A question with child items, shown in a multi-type list whose row type is sourceState.
 */
package com.mirevel.baiguotong.user.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class QuestionBean: MultiItemEntity {
    /**
     * Must be assigned before it is read, or access throws.
     */
    lateinit var children: MutableList<QuestionChildBean>
    var id: Int = 0
    var content: String = ""
    var extra: String = ""
    var sourceState: Int = 0
    var type: Int = 0

    override val itemType: Int
        get() = sourceState
}
