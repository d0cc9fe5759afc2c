/*
 * Room row tracking a clone video's download state and local file path.
 */
package com.mirevel.baiguotong.modules.clone_video

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "down_clone_videobean")
class DownCloneVideo {
    /**
     * A value of zero lets Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 0 未开始 1 下载中 2 下载完成
     */
    var state: Int = 0

    /**
     * 路径
     */
    var path: String? = null
}
