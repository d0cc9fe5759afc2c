/*
 * Room access for VoiceBean rows: insert skips an existing speech code and returns -1, saveList
 * overwrites, and lookup returns null when nothing matches.
 */
package com.mirevel.baiguotong.room_db.tts_support

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VoiceBeanDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: VoiceBean): Long

    @Query("select  *from VoiceBean where speechCode like :speechCode")
    fun getVoiceBeanDao(speechCode: String): VoiceBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveList(list: List<VoiceBean>)

}
