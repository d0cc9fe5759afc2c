package com.mirevel.baiguotong.room_db.paycurrnt

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 获取配置的拉取货币
 */
@Entity
class CurrencyGeoBean {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * CurrencyGeoBeanDao looks rows up by this value.
     */
    @ColumnInfo(name = "currency")
    var currency: String? = null

    @ColumnInfo(name = "country")
    var country: String?= null

    @ColumnInfo(name = "symbol")
    var symbol: String?= null
}
