/*
 * Stores one chat message as a Room row that also acts as a list item, whose view type comes from
 * the constructor and is not persisted.
 */
package com.mirevel.baiguotong.room_db.chatgpt

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class ChatGptMsg(itemType: Int) : MultiItemEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var recordsId: String? = null
    var chatType = 0
    /**
     * Defaults to creation time, and the queries order by it.
     */
    var timeStamp: Long = System.currentTimeMillis()

    var source = ""


    //状态
    var msgState: Int = 0
    var finalSource = 1

    @Ignore
    override val itemType: Int

    init {
        this.itemType = itemType
    }
}
