/*
 * Appends streamed TTS audio chunks to a PCM file named by the result id, through one
 * FileOutputStream kept on the model. When the last chunk arrives, it queues the file for upload,
 * closes and clears the stream, and calls playAudioMedia.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import common.velmevel.translate.result.TtsResult

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelProcessTtsResultClosure(
    private val result: TtsResult,
    private val model: OfflineListenerViewModel,
    private val absolutePath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each byte becomes one short, so this only asks whether any byte is non-zero; chunks that
        // are all zero or null are not written.
        val audioData = result.audio?.map { it.toShort() }?.toShortArray()

        //丢掉全是0的数据
        val hasNonZero: Boolean? = audioData?.any { it != 0.toShort() }

        model.writerFile = File(absolutePath, "offline_${result.id}.pcm")
        // The stream is opened in append mode only when none is open, so it stays on the file from
        // the first chunk even though writerFile is reassigned on each call.
        if (model.fileOutputStream == null){
            model.fileOutputStream = FileOutputStream(model.writerFile, true)
        }
        if(hasNonZero == true){
            model.fileOutputStream?.write(result.audio)
        }

        if (result.isLast){
            Log.d("playAudio","添加音频到本地-->${model.writerFile?.absolutePath}")
            model.playSuccess.postValue(true)

            model.writerFile?.let { model.audioToUploadQueue.offer(it) }
            model.fileOutputStream?.flush()
            model.fileOutputStream?.close()
            model.fileOutputStream = null
            model.writerFile = null

            model.playAudioMedia()
        }
    }
}
