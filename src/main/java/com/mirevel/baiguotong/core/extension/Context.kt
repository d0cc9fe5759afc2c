/*
 * Context helpers that fetch the connectivity system service and suspend until CameraX's
 * process-wide camera provider is ready.
 */
package com.mirevel.baiguotong.core.extension

import android.content.Context
import android.net.ConnectivityManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun Context.getConnectivityManager() =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

/**
 * Bridges the provider's future into a coroutine, resuming on the main executor once the future
 * completes.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        ProcessCameraProvider.getInstance(this).also { cameraProvider ->
            cameraProvider.addListener({
                // The listener runs only after completion, so get() here returns the provider
                // without waiting.
                continuation.resume(cameraProvider.get())
            }, ContextCompat.getMainExecutor(this))
        }
    }
