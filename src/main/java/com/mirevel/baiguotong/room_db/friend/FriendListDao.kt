/*
 * Room DAO to look up a FriendBean by id and to insert or replace one.
 */
package com.mirevel.baiguotong.room_db.friend

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FriendListDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from FriendBean where friend_id = :friendId")
    fun getFriedBean(friendId: String): FriendBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: FriendBean)
}
