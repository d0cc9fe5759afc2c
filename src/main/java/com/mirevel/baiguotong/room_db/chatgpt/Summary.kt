package com.mirevel.baiguotong.room_db.chatgpt

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Summary : Parcelable {
    /**
     * Left at 0 so that Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var name = ""

    var lan = ""
    var source: String? = ""
    var target: String? = ""
    /**
     * Stored as text, so ordering by it compares strings, not numbers.
     */
    var timeStamp: String? = ""
    var service = ""
}
