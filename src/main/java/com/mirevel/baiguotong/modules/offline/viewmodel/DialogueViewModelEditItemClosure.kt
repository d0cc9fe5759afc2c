/*
 * Re-translates an edited dialogue entry. It builds one request from the entry's languages and the
 * model's service, then recreates the text and speech engines with that request. Last, it sends
 * the entry's source text to the new text engine, and results from both engines go to
 * model.onBaseResult.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

internal class DialogueViewModelEditItemClosure(
    private val item: OfflineDialogue,
    private val model: DialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting autoPlayTTS true asks for the translated speech to play without a further call.
        val baseRequest = BaseRequest().apply {
            lanFrom = item.fromLan.toString()
            lanTo = item.toLan.toString()
            tzService = model.mService
            userId = Constant.userId
            autoPlayTTS = true
        }
        // The old engine is released before the field is overwritten, so it is not left running
        // without a reference.
        model.offlineText?.releaseTranslator()
        model.offlineText = OfflineText()
        model.offlineText?.initTranslate(baseRequest, model::onBaseResult)

        model.offlineTts?.releaseTranslator()
        model.offlineTts = OfflineTts()
        model.offlineTts?.initTranslate(baseRequest, model::onBaseResult)

        // The side flag isLeft is passed as its string form, "true" or "false".
        model.offlineText?.translateText(
            item.isLeft.toString(),
            item.source.toString(),
            item.fromLan.toString(),
            item.toLan.toString()
        )
    }
}
