/*
 * Reads and writes message rows grouped by chatType, and every select orders by timeStamp; list
 * and keyword searches return paging sources, and the position lookup ranks rows in the same
 * ascending order.
 */
package com.mirevel.baiguotong.room_db.chatgpt

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ChatGptMsgDao {
    /**
     * With IGNORE, a row whose id already exists is skipped and Room returns -1 instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: ChatGptMsg?): Long

    @Delete
    fun delete(item: ChatGptMsg?)

    @Query("delete from ChatGptMsg where recordsId = :recordsId")
    fun delete(recordsId: String?)

    @Query("select * from ChatGptMsg where chatType =:chatType order by timeStamp ASC")
    fun getMsgList(chatType: Int): PagingSource<Int, ChatGptMsg>

    // 根据输入的关键字在数据库中查询消息并分页返回结果
    @Query("select * from ChatGptMsg where chatType =:chatType And (source LIKE '%' || :keyWord || '%') order by timeStamp ASC")
    fun getKeyWordMsg(chatType: Int, keyWord: String): PagingSource<Int, ChatGptMsg>

    /**
     * Null when the chatType has no stored message yet.
     */
    @Query("select * from ChatGptMsg where chatType =:chatType order by timeStamp DESC limit 1 ")
    fun getMsgLastMsg(chatType: Int) : ChatGptMsg?

    @Query("SELECT position FROM (SELECT ROW_NUMBER() OVER(ORDER BY timeStamp ASC) AS position, id FROM ChatGptMsg where chatType =:chatType) WHERE id = :id")
    fun getMsgPosition(chatType: Int, id: Int): Int
}
