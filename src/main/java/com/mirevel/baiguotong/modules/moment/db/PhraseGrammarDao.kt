/*
 * Stores PhraseGrammar rows and reads them for one source language (lanFrom), newest createTime
 * first, either paged or as a full list. The search matches content anywhere in the text through a
 * LIKE pattern built as '%' || content || '%', and its results have no ordering.
 */
package com.mirevel.baiguotong.modules.moment.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar

@Dao
interface PhraseGrammarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(phrase:PhraseGrammar)

    @Query("DELETE FROM PhraseGrammar")
    fun delete()

    @Transaction
    @Query("SELECT * FROM PhraseGrammar where lanFrom = :lanFrom order by createTime desc")
    fun getPhraseList(lanFrom:String):PagingSource<Int,PhraseGrammar>

    /**
     * Returns the whole matching list at once on the calling thread, and the result is not
     * refreshed when the table changes.
     */
    @Transaction
    @Query("SELECT * FROM PhraseGrammar where lanFrom = :lanFrom order by createTime desc")
    fun getPhraseList2(lanFrom:String): List<PhraseGrammar>

    /**
     * 用户搜索
     */
    @Transaction
    @Query("SELECT * FROM PhraseGrammar where lanFrom = :lanFrom and content like '%' || :content || '%'")
    fun searchPhraseList(lanFrom:String, content: String):PagingSource<Int,PhraseGrammar>

    /**
     * Removes rows whose id equals the argument; with no match, nothing is deleted.
     */
    @Query("DELETE FROM PhraseGrammar where id = :id")
    fun deleteById(id:Int)
}
