/*
 * Converts an amount by the factor 100 / rate and rounds it up to two decimals as a plain string.
 * The two overloads compute the same value; one parses the rate from text first.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.util.Log
import java.math.BigDecimal
import java.math.RoundingMode

object PayUtils {
    fun getNumber(amount: Double,rate:String):String{
        //向上取整保留两位小数（BigDecimal）
        val value = 100
        val scaledValue = BigDecimal(amount * (value / rate.toDouble())).setScale(2, RoundingMode.CEILING)
        Log.d("支付",  "A--scaledValue==;;"+scaledValue)
        return scaledValue.toString()
    }

    fun getNumber(amount: Double, rate:Double):String{
        //向上取整保留两位小数（BigDecimal）
        val value = 100
        // Because rate is a Double, value / rate is floating-point division, not integer division.
        val scaledValue = BigDecimal((amount *  (value / rate))).setScale(2, RoundingMode.CEILING)
        Log.d("支付",  "B--scaledValue==;;"+scaledValue)
        return scaledValue.toString()
    }
}
