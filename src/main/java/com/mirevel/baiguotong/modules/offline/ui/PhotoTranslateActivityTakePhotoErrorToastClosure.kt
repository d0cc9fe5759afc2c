/*
 * Suspend body that takePhoto's onError runs through runBlocking on Dispatchers.Main, so the long
 * toast with the capture exception's message is shown from the main thread while the camera
 * executor waits.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCaptureException
import kotlinx.coroutines.CoroutineScope

// Shows the capture error message to the user.
internal class PhotoTranslateActivityTakePhotoErrorToastClosure(
    private val context: Context,
    private val exception: ImageCaptureException
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
    }
}
