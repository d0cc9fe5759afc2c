/*
 * Room table offline_text_bean that stores a source and target text pair, a ttsCode and an integer
 * favoriteState.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_text_bean")
class OfflineTextBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var source: String? = null
    var target: String? = null
    var ttsCode: String = ""
    var favoriteState: Int = 0//收藏状态
}
