/*
 * Room entity storing one offline translation record: source and target text with their language
 * pair, a play state and a collected flag.
 */
package com.mirevel.baiguotong.modules.offline.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_offline_text_result")
data class OfflineTextResult(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var source: String? = null,
    var target: String? = null,
    var fromLan: String? = null,  //来源语言
    var toLan: String? = null,  //目标语言
    var playState: Int = 0,
    var isCollect: Boolean = false,

    )
