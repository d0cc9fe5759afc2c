/*
 * Abstract base whose single method, callBack, receives the current second as an Int.
 */
package com.mirevel.baiguotong.common_utils.interfaces

abstract class TimerCallBack {
    abstract fun callBack(currentSecond: Int)
}
