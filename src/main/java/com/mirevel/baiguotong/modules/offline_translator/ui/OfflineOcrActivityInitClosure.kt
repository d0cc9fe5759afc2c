/*
 * Listens to device tilt and turns each reading in degrees into one of four camera rotations,
 * which it writes into the activity's rotationCamera field.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.view.OrientationEventListener

class OfflineOcrActivityInitClosure(private val activity: OfflineOcrActivity) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        // An unknown reading (for example, with the device lying flat) returns early, so
        // rotationCamera keeps its last value.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN)
            return
        // The bands are 90 degrees wide, each centred on a multiple of 90, so a reading of 100
        // gives 270, 200 gives 180, and 300 gives 90, while 30 or 330 falls to 0.
        val rotation = when (orientation) {
            in 45 until 135 -> {// 反向横屏
                270
            }
            in 135 until 225 -> {// 反向手机，横屏另一边
                180
            }
            in 225 until 315 ->{// 正向横屏
                90
            }
            else ->{// 正向手机
                0
            }
        }
        activity.rotationCamera = rotation
    }
}
