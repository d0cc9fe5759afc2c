/*
 * Sends text to the view model's offline synthesis engine in the target language, using the
 * current millisecond time as the request id.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import kotlinx.coroutines.CoroutineScope

/**
 * 调用合成接口
 */
internal class TranscribeViewModelOfflineSynthesisClosure(
    private val source: String,
    private val viewModel: TranscribeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("OfflineTts", "tts==" + source + "；；" + viewModel.lanTo.value!!.code)
        // Synthesis is skipped when offlineTts is null, but a null lanTo throws first, at the log
        // line.
        viewModel.offlineTts?.translateTts(
            (System.currentTimeMillis()).toString(),
            source,
            viewModel.lanTo.value!!.code.toString()
        )

    }

}
