/*
 * Room DAO to save currency rows one at a time or in bulk, read them all, or find one by currency.
 */
package com.mirevel.baiguotong.room_db.paycurrnt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CurrencyGeoBeanDao {

    /**
     * Room returns the first matching row, or null when none matches.
     */
    @Query(value = "select * from CurrencyGeoBean where currency = :currency")
    fun getCurrencyGeoBeanDao(currency: String): CurrencyGeoBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveList(list: MutableList<CurrencyGeoBean>)

    @Query("select * from CurrencyGeoBean")
    fun getAllList(): MutableList<CurrencyGeoBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CurrencyGeoBean): Long
}
