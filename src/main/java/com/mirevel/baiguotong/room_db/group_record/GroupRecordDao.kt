package com.mirevel.baiguotong.room_db.group_record

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GroupRecordDao {
    /**
     * Sorted by id, so the oldest inserted record comes first.
     */
    @Query("select * from GroupRecord where groupSubType = :groupSubType order by id")
    fun getGroupRecordList(groupSubType: String): MutableList<GroupRecord>?

    @Query("select * from GroupRecord where groupSubType = :groupSubType and groupName = :groupName ")
    fun checkGroupName(groupName: String, groupSubType: String): GroupRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: GroupRecord): Long

    /**
     * Removes every row with this groupID, since groupID is not the key and can appear more than
     * once.
     */
    @Query("delete from GroupRecord where groupID = :groupID")
    fun deleteById(groupID: String)

    @Delete
    fun delete(item: GroupRecord)

    @Query("select * from GroupRecord where groupID = :groupID")
    fun getGroupByGroupID(groupID: String): GroupRecord?

    @Query("select * from GroupRecord where id = :id")
    fun getByIdList(id: Long): MutableList<GroupRecord>?
}
