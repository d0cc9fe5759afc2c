/*
 * Room entity for one add-friend record, storing the nested FriendData as JSON through
 * FriendDataConverter, with string status and read flags.
 */
package com.mirevel.baiguotong.room_db.addfriend

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.mirevel.baiguotong.modules.im.data.FriendData

@Entity
class AddFriendNewData():Parcelable {
    /**
     * An id left at 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @SerializedName("appUserInf")
    @TypeConverters(FriendDataConverter::class)
    var appUserInf: FriendData? = null

    var createTime: String? = null

    var updateTime: String? = null
    var userId: String? = null
    var friendId: String? = null
    var status: String? = null
    var isRead="0"

    /**
     * Only a marker int is written; createFromParcel reads it back and returns a blank instance,
     * so no field values cross a parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddFriendNewData> {
        override fun createFromParcel(parcel: Parcel): AddFriendNewData {
            parcel.readInt()
            return AddFriendNewData()
        }

        override fun newArray(size: Int): Array<AddFriendNewData?> {
            return arrayOfNulls(size)
        }
    }
}
