/*
 * Room entity storing one friend row with nullable position and address text.
 */
package com.mirevel.baiguotong.room_db.friend

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 好友蓝牙地址表
 */
@Entity
class FriendBean {
    /**
     * Caller-supplied key; a repeat insert replaces the row.
     */
    @PrimaryKey
    @ColumnInfo(name = "friend_id")
    var friendId: Long = 0

    @ColumnInfo(name = "position")
    var position: String? = null

    @ColumnInfo(name = "ipAddress")
    var ipAddress: String? = null

}
