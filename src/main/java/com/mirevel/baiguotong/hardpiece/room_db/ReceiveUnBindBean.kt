package com.mirevel.baiguotong.hardpiece.room_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ReceiveUnBind")
class ReceiveUnBindBean {
    /**
     * Leaving id at 0 on insert lets Room assign a new key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "uid")
    var uid: String? = null
    @ColumnInfo(name = "userUid")
    var userUid: String? = null
    @ColumnInfo(name = "deviceId")
    var deviceId: String? = null
    @ColumnInfo(name = "receivedTime")
    var receivedTime: Long = 0
    @ColumnInfo(name = "username")
    var username: String? = null
    @ColumnInfo(name = "nickname")
    var nickname: String? = null
    @ColumnInfo(name = "onBind")
    var onBind: String? = null //是否绑定
    @ColumnInfo(name = "allowUnbind")
    var allowUnbind: String? = null//下次是否取消绑定
    @ColumnInfo(name = "onSelect")
    var onSelect: String? = null//是否选中
    @ColumnInfo(name = "allBind")
    var allBind: String? = null//下次是否取消所有绑定
}
