package com.mirevel.baiguotong.room_db.group_record

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 建群相关的群组记录
 */
@Entity
class GroupRecord {
    /**
     * Leaving this at 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "groupID")
    var groupID: String? = null

    @ColumnInfo(name = "groupName")
    var groupName: String? = null

    //群组子类型（建群类型）
    @ColumnInfo(name = "groupSubType")
    var groupSubType: String? = null
}
