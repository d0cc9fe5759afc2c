/*
 * Capture-success handler for takePhoto that passes the processed bitmap to vm.processBitmap,
 * called on the camera executor thread.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.graphics.Bitmap
import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel

internal class PhotoTranslateActivityPhotoTranslateScreenCaptureSuccessClosure(
    private val vm: PhotoTranslateViewModel
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        vm.processBitmap(it)
    }
}
