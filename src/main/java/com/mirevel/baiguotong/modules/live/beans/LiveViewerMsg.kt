package com.mirevel.baiguotong.modules.live.beans

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores each message as a row in a LiveViewerMsg table.
 */
@Entity
class LiveViewerMsg {
    /**
     * Left at 0 before insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var liveId: Long = 0L
    var source: String = ""
    var target: String = ""
    var partial: Boolean = false;
}
