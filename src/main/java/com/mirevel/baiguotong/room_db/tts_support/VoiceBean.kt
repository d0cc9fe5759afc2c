/*
 * Room table row pairing each unique speech code key with an optional voice type.
 */
package com.mirevel.baiguotong.room_db.tts_support

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class VoiceBean {
    @PrimaryKey(autoGenerate = false)
    @NonNull
    var speechCode: String = ""
    var voiceType: String? = ""
}
