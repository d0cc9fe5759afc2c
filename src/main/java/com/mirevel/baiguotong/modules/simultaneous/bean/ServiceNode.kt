/*
 * Holds per-node state flags, a timing value and optional location and area strings, and
 * implements Parcelable so instances can pass through a Parcel.
 */
package com.mirevel.baiguotong.modules.simultaneous.bean

import android.os.Parcel
import android.os.Parcelable

class ServiceNode : Parcelable {
    var keyId = 0
    var speedState = 0
    var isAuto = false
    var speedTime = 1201L
    var longitude: String? = null
    var latitude: String? = null
    var area: String? = null
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the properties are not parceled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceNode> = object : Parcelable.Creator<ServiceNode> {
            override fun createFromParcel(parcel: Parcel): ServiceNode {
                // Reads the single int that writeToParcel wrote, which keeps read and write in
                // step; the returned node carries only default property values.
                parcel.readInt()
                return ServiceNode()
            }

            override fun newArray(size: Int): Array<ServiceNode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
