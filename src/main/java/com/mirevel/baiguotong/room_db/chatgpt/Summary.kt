/*
 * Parcelable Room row for a named summary; timeStamp is stored as a string, so ordering by it
 * compares text rather than numbers.
 */
package com.mirevel.baiguotong.room_db.chatgpt

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Summary(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "",

    var lan: String = "",
    var source: String? = "",
    var target: String? = "",
    var timeStamp: String? = "",
    var service: String = ""
) : Parcelable
