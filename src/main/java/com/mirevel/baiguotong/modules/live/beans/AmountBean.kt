/*
 * Holds one payment record: the payer's identity, income, amount and pay time. Parcelling carries
 * none of these fields. An object rebuilt from a Parcel has uid 0 and every other field null.
 */
package com.mirevel.baiguotong.modules.live.beans

import android.os.Parcel
import android.os.Parcelable

class AmountBean() : Parcelable {
    var uid: Long? = 0L
    var nickname: String? = null
    var userName: String? = null
    var mobile: String? = null
    var email: String? = null
    var income: Int? = null
    var payTime: String? = null
    var amount: Int? = null


    /**
     * Consumes the single int that writeToParcel writes, keeping the Parcel position aligned.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fixed marker int is the only data written.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountBean> {
        override fun createFromParcel(parcel: Parcel): AmountBean {
            return AmountBean(parcel)
        }

        override fun newArray(size: Int): Array<AmountBean?> {
            return arrayOfNulls(size)
        }
    }
}
