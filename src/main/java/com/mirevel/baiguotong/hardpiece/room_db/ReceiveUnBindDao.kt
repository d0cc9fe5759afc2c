/*
 * Gives Room access to ReceiveUnBind rows: insert a row, list one user's rows, and update single
 * flag columns by id.
 */
package com.mirevel.baiguotong.hardpiece.room_db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReceiveUnBindDao {

    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ReceiveUnBindBean)

    /**
     * A null userUid matches no rows, because SQL equality with NULL is never true.
     */
    @Query("select * from ReceiveUnBind where userUid =:userUid")
    fun getMessageList(userUid: String?): List<ReceiveUnBindBean>

    @Query("update ReceiveUnBind set allowUnbind =:allowUnbind where id =:id")
    fun updateAllowUnbind(id: Long, allowUnbind: String?)

    @Query("update ReceiveUnBind set onBind =:onBind where id =:id")
    fun updateBind(id: Long, onBind: String?)

    /**
     * With no where clause, this sets allBind on every row for every user.
     */
    @Query("update ReceiveUnBind set allBind =:allBind")
    fun updateAllBind(allBind: String?)

}
