/*
 * Room entity for one offline listening message; isPartial marks an interim result that the UI
 * replaces.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "OfflineListen",
    )
/**
 * Leave id at 0 on insert so Room assigns one.
 */
data class OfflineListen(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var source: String? = null,
    var target: String? = null,
    var sessionId: String? = null,
    var fromLan: String? = null,
    var toLan: String? = null,
    var isLeft: Boolean = false,
    var isPartial: Boolean = false, //是否为中间消息 ，如果是中间消息，前端遇到了要替换
    var playState: Int = 0,  //播放状态， 0暂停中 1播放中
)
