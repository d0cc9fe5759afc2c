/*
 * Discount record made Parcelable by hand, so it can be passed between Android components and
 * nested inside PayPalData. writeToParcel and CREATOR.createFromParcel must handle the four fields
 * in the same order, id, amount, status, createTime, each as a flag followed by a value, or fields
 * shift on read.
 */
package com.mirevel.baiguotong.modules.pay.bean

import android.os.Parcel
import android.os.Parcelable

//优惠
data class Discount(
    //id
    var id: Int? = -1,
    //折扣
    var amount: Int? = -1,
    //状态
    var status: Int? = -1,
    //创建时间
    var createTime: Long? = -1


):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // 每个可空字段先写 0/1 标记是否为 null，再写值
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        val amount = this.amount
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amount)
        }
        val status = this.status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        val createTime = this.createTime
        if (createTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // createTime is the only field written as a Long, so the fourth read must use
            // readLong.
            dest.writeLong(createTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        /**
         * Reads a flag before each value: id = 5 arrives as 1 then 5 and is restored as 5, while
         * id = null arrives as a single 0 and is restored as null, not the default -1.
         */
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
