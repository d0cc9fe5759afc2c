/*
 * Holds a user's subscription quota and turns it into a usage code. Both canUseModel overloads
 * return 0 unless subscribe is true; after that they test suiteTime before allTime and fall back
 * to 3. The overload that takes a language pair returns 1 outright when
 * SuiteQuotaUntil.isBasicCode rejects the pair.
 */
package com.mirevel.baiguotong.events

import android.os.Parcel
import android.os.Parcelable

import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil

class SuiteQuotaBean : Parcelable {
    var available: Boolean? = null
    var lxServiceId: String? = null
    var modeType = 0
    var userId: String? = null
    var subscribe = false
    var success = false
    var suiteTime: Long? = 0//单次套餐
    var allTime: Long? = 0 //总套餐时间
    var type = 0 //当前套餐类型 0 duration, 1 season, 2 forever, 3 permanent
    var lastUserType = 3 //上次套餐类型 0 限量，1 包月，2包年，3永久可用

    /**
     * 0 不可使用
     * 1 单次使用
     * 2 应用时间
     * 3 应用次数
     * */
    fun canUseModel(toLanCode: String?,fromLanCode:String?): Int {
        var result = 0
        if (subscribe) {
            if (SuiteQuotaUntil.isBasicCode(fromLanCode,toLanCode)) {  //基础语种直接判断剩余时间
                // A null suiteTime is treated the same as zero here.
                if (suiteTime != null && suiteTime!! > 0) {
                    result = 1
                } else if (allTime != null && allTime!! > 0) {
                    result = 2
                } else {
                    result = 3
                }
            } else {
                result = 1
            }
        }
        return result
    }

    /**
     * 0 不可使用
     * 1 单次使用
     * 2 应用时间
     * 3 应用单数
     * */
    fun canUseModel(): Int {
        var result = 0
        if (subscribe) {
            // This check is stricter than the other overload's > 0, so suiteTime 1 with allTime 0
            // yields 3, not 1.
            if (suiteTime != null && suiteTime!! > 1) {
                result = 1
            } else if (allTime != null && allTime!! >= 1) {
                result = 2
            } else {
                result = 3
            }
        }
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<SuiteQuotaBean> {
        override fun createFromParcel(parcel: Parcel): SuiteQuotaBean {
            // Consumes the single int from writeToParcel; the returned instance keeps the default
            // field values.
            parcel.readInt()
            return SuiteQuotaBean()
        }

        override fun newArray(size: Int): Array<SuiteQuotaBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuiteQuotaBean> = Creator()
    }
}
