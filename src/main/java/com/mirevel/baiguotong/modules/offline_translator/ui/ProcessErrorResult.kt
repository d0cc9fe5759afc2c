/*
 * Reacts to an ErrorResult according to the serviceId that raised it, shutting down the affected
 * engine or engines and restoring the UI.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.result.ErrorResult

 internal fun OfflineDialogueActivity.processErrorResult(error: ErrorResult) {
    Log.d("离线翻译结果","result=="+error.code)
    // Unlisted serviceIds are only logged; the sts and google branch closes both sts and tts and
    // shows no toast.
    when (error.serviceId) {
        "nmt" -> {
            closeNMT()
            startState = MMKVConstant.constant_2
            showSpeakBtn()
            ToastUtil.showLong(this, R.string.未知异常)
        }

        "tts" -> {
            closeTts()
            ToastUtil.showLong(this, R.string.播报失败)
        }

        "google", "sts" -> {
            stopTranslate()
            closeSts()
            closeTts()
            loadingPopup.smartDismiss()
        }

        else -> {}
    }
}
