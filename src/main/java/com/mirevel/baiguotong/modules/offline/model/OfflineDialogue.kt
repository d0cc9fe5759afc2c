package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "OfflineDialogue",
)
/**
 * Leave id at 0 on insert so Room assigns one.
 */
data class OfflineDialogue(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var source: String? = null,
    var target: String? = null,
    var sessionId: String? = null,
    var fromLan: String? = null,
    var toLan: String? = null,
    var isLeft: Boolean = false,
    var playState: Int = 0,  //播放状态， 0暂停中 1播放中
)
