/*
 * Rebuilds offline translation for one edited row as a coroutine body. One request carries the
 * row's languages, the view model's service, the user id and auto-play to fresh text and TTS
 * translators. Both translators report to onBaseResult, and the row's source is then sent for
 * translation.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.offline.model.OfflineListen

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

// Recreates the offline text and TTS translators for the item's languages, then translates its source again.
internal class ListenViewModelEditItemClosure(
    private val item: OfflineListen,
    private val viewModel: ListenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both translators share this one request. A string template turns a null language into
        // the text "null".
        val baseRequest = BaseRequest().apply {
            lanFrom = "${item.fromLan}"
            lanTo =  "${item.toLan}"
            tzService = viewModel.mService
            userId = Constant.userId
            autoPlayTTS = true
        }
        // Release the old translator first, because it can no longer be reached once the field is
        // overwritten.
        viewModel.offlineText?.releaseTranslator()
        viewModel.offlineText = OfflineText()
        viewModel.offlineText?.initTranslate(
            baseRequest
        ) { it ->
            viewModel.onBaseResult(it)
        }

        // Same release-then-replace order as the text translator.
        viewModel.offlineTts?.releaseTranslator()
        viewModel.offlineTts = OfflineTts()
        viewModel.offlineTts?.initTranslate(
            baseRequest
        ) { it ->
            viewModel.onBaseResult(it)
        }
        // This runs last, so the request goes to the new text translator. isLeft is passed as the
        // string "true" or "false".
        viewModel.offlineText?.translateText(
            "${item.isLeft}",
            "${item.source}",
            "${item.fromLan}",
            "${item.toLan}"
        )
    }
}
