/*
 * Room access to user_detail rows keyed by id, with an observed read and a one-shot read of the
 * same query, a replacing save, a full wipe and single-column updates.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirevel.baiguotong.modules.moment.model.UserDetail

@Dao
interface UserDetailDao {

    /**
     * Room re-runs this query and emits again whenever user_detail changes, and emits null when no
     * row matches.
     */
    @Query("SELECT * from user_detail where id =:uid")
    fun getUserDetail(uid: String?): LiveData<UserDetail?>?

    @Query("SELECT * from user_detail where id =:uid")
    fun getUserBg(uid: String?): UserDetail?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(detail: UserDetail?)

    @Query("DELETE FROM user_detail")
    fun delete()

    /**
     * When uid is not stored, this changes nothing and inserts no row.
     */
    @Query("UPDATE user_detail SET background = :background WHERE id = :uid")
    fun updateBackground(background: String?, uid: String?)

    @Query("UPDATE user_detail SET focus = :isFocus WHERE id = :uid")
    fun updateFocus(isFocus: Boolean, uid: String?)
}
