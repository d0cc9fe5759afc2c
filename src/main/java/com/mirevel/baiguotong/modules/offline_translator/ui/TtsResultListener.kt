/*
 * Routes each received result unchanged into the activity's onBaseResult, shared with the nmt and
 * sts listeners.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import common.velmevel.translate.result.BaseResult

class TtsResultListener(private val activity: OfflineDialogueActivity) : (BaseResult) -> Unit {
    override fun invoke(result: BaseResult) {
        activity.onBaseResult(result)
    }

}
