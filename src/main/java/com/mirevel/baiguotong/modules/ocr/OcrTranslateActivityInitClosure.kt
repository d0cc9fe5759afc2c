/*
 * Listens for device orientation changes and stores a matching camera rotation in the activity's
 * rotationCamera field.
 */
package com.mirevel.baiguotong.modules.ocr

import android.view.OrientationEventListener

class OcrTranslateActivityInitClosure internal constructor(private val activity: OcrTranslateActivity): OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN keeps the previous rotation. Otherwise 100 degrees maps to 270,
        // while 330 or 20 wrap to the else branch and give 0.
        if (orientation == ORIENTATION_UNKNOWN) return
        // Map the device orientation to the camera rotation
        val rotationCamera = when(orientation){
            in 45 until 135 -> 270
            in 135 until 225 -> 180
            in 225 until 315 -> 90
            else -> 0
        }
        activity.rotationCamera = rotationCamera
    }
}
