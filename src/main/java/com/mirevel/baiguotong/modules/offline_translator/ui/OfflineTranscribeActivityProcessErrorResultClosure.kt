/*
 * Runs as a coroutine body that reacts to an ErrorResult according to the service that reported
 * it.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log

import common.velmevel.translate.result.ErrorResult

import kotlinx.coroutines.CoroutineScope

internal class OfflineTranscribeActivityProcessErrorResultClosure(
    private val result: ErrorResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only a "tts" id logs a debug line, while "google", "asr", "nmt" and any other id do
        // nothing.
        when (result.serviceId) {
            "google" -> {}
            "asr" -> {}
            "nmt" -> {}
            "tts"->{
                Log.d("OfflineTts","tts--合成错误")
            }
        }
    }
}
