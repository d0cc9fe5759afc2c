/*
 * PayPal checkout data carried between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order. Enums travel as their names, and the
 * optional discount and amount each carry a presence flag.
 */
package com.mirevel.baiguotong.modules.pay.bean

import android.os.Parcel
import android.os.Parcelable

import com.mirevel.baiguotong.modules.data.bean.Currency
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

data class PayPalData(
    var clientToken:String,
    var planName: String,
    //哪项服务
    var service: LxService,
    var currency:Currency,
    var discount: Discount?,
    var amount: Double?,
    var payOrderId: String?,
    var payType: PayType = PayType.PAY_NORMAL,
    var orderInfo:String?=""
): Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(clientToken)
            writeString(planName)
            // The service is stored by its name and read back with valueOf, so renaming an
            // LxService constant makes older parcels fail to read.
            writeString(service.name)
            writeParcelable(currency,flags)
            // The Discount fields are written inline rather than through writeParcelable, so the
            // reader calls Discount.CREATOR directly after checking the flag.
            if (discount!=null){
                writeInt(1)
                discount!!.writeToParcel(this, flags)
            }else{
                writeInt(0)
            }
            // A flag of 0 marks a null amount, and no double follows it.
            if (amount!=null){
                writeInt(1)
                writeDouble(amount!!)
            }else{
                writeInt(0)
            }
            writeString(payOrderId)
            writeString(payType.name)
            writeString(orderInfo)
        }
    }


    companion object CREATOR : Parcelable.Creator<PayPalData> {
        override fun createFromParcel(parcel: Parcel): PayPalData {
          // clientToken, planName, service, currency and payType are read with !!, so a null at
          // any of those positions throws. payOrderId and orderInfo may come back null.
          return  PayPalData(
                parcel.readString()!!,
                parcel.readString()!!,
                  LxService.valueOf(parcel.readString()!!) ,
              parcel.readParcelable<Currency>(PayPalData::class.java.classLoader)!!,
                if (parcel.readInt()==0) null else Discount.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readDouble(),
                parcel.readString(),
                PayType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayPalData?> {
           return arrayOfNulls(size)
        }
    }
}
