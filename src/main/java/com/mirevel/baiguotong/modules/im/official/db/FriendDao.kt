/*
 * Room access to the MsgBean table, mostly keyed by unionId: it inserts or replaces rows, lists
 * all rows or one unionId's rows, and sets read to 0 or deletes rows per unionId.
 */
package com.mirevel.baiguotong.modules.im.official.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean

@Dao
interface FriendDao {

     /**
      * REPLACE overwrites an existing row that has the same id.
      */
     @Insert(onConflict = OnConflictStrategy.REPLACE)
     fun insert(item:MsgBean)

     @Query("select * from MsgBean")
     fun getMsgBean():MutableList<MsgBean>

     @Query("select * from MsgBean where unionId= :sender_id ")
     fun getItemById(sender_id:String?):MutableList<MsgBean>

     @Query("select * from MsgBean where read = 0")
     fun getReadById():MutableList<MsgBean>

     @Query("UPDATE MsgBean set read=0 where unionId=:senderId ")
     fun updateRead(senderId:String)

     @Query("DELETE FROM MsgBean where unionId=:senderId ")
     fun delete(senderId:String)


}
