package com.mirevel.baiguotong.room_db.common_function

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class FunctionInfoData : Parcelable {
    var videoSelectType = 0
    var clickFunctionTime: Long = 0
    /**
     * Holds the position of a FunctionInfoType entry in the enum's declaration order.
     */
    var functionInfoType = 0
    var clickInfoNumber = 0

    /**
     * Left at 0 so that insert creates a new row, and REPLACE only applies when an existing id is
     * passed.
     */
    @PrimaryKey(autoGenerate = true)
    var functionInfoId: Long = 0
}
