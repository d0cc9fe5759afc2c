/*
 * Carries a person's profile and commission fields with their SpreaderInfo entries, and implements
 * Parcelable so it can go into an Android Parcel. The nested Creator reads back the single int
 * that writeToParcel puts in and returns a new instance, so an unparcelled object holds only the
 * constructor defaults.
 */
package com.mirevel.baiguotong.modules.me.ambassador.bean

import android.os.Parcel
import android.os.Parcelable

class SpreaderInfoList : Parcelable {

    var agent: Boolean? = false
    var commission: Long = 0
    var createTime: String? = null
    var expCard: String? = null
    var expCreateTime: String? = null
    var isDelete: Boolean? = false
    var job: String? = null
    var name: String? = null
    var nationality: String? = null
    var phone: String? = null
    var point: Long? = null
    var presenter: Long? = null
    var status: Int? = null
    var sumCommission: Long = 0
    var uid: Long? = null
    var updateTime: String? = null
    var lxSpreadApplyList: MutableList<SpreaderInfo>? = mutableListOf()

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parcelled; the fields are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpreaderInfoList> = Creator()
    }

    class Creator : Parcelable.Creator<SpreaderInfoList> {
        override fun newArray(size: Int): Array<SpreaderInfoList?> {
            return arrayOfNulls<SpreaderInfoList>(
                size
            )
        }

        override fun createFromParcel(parcel: Parcel): SpreaderInfoList {
            // Consumes the int written by writeToParcel, keeping the parcel position in step.
            parcel.readInt()
            return SpreaderInfoList()
        }

    }
}
