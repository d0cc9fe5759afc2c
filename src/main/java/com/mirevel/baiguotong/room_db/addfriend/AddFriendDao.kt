/*
 * Room data access for AddFriendNewData rows, keyed by generated id and filtered by owner userId;
 * AddFriendHelp calls it with the current MQTT uid.
 */
package com.mirevel.baiguotong.room_db.addfriend

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AddFriendDao {
    /**
     * With no onConflict value, this insert and the list insert use Room's ABORT default, so a
     * clashing id fails the call, unlike the single-row REPLACE insert.
     */
    @Insert
    fun insert(vararg obj: AddFriendNewData): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: AddFriendNewData): Long

    @Insert
    fun insert(personList: List<AddFriendNewData>): List<Long>

    @Update
    fun update(vararg obj: AddFriendNewData): Int

    @Update
    fun updateSong(obj: AddFriendNewData)

    @Update
    fun updateSongs(obj: List<AddFriendNewData>): Int

    @Query("update AddFriendNewData set status=:status where id= :id")
    fun updateStatus(status: String,id:Long)

    @Delete
    fun delete(obj: AddFriendNewData)

    @Query("delete from AddFriendNewData where id =:id")
    fun deleteFriend(id: Long)

    /**
     * createTime is a string column, so rows are ordered as text, not as parsed times.
     */
    @Query("select * from AddFriendNewData where userId=:friendId order by createTime")
    fun queryAll(friendId: String): List<AddFriendNewData>

    @Query("select * from AddFriendNewData where status=:status and userId=:friendId")
    fun queryStatus(status: String,friendId: String): List<AddFriendNewData>

    @Query("select * from AddFriendNewData where status<:status and userId=:friendId")
    fun queryUnread(status: String,friendId: String): List<AddFriendNewData>


}
