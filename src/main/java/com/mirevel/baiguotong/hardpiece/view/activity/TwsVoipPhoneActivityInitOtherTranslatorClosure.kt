/*
 * Text-translation listener that copies each result's target text into the shared prologue message
 * as its source, saves the message, and logs it as JSON.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.voip.utils.PrologueUtils

class TwsVoipPhoneActivityInitOtherTranslatorClosure : TextResultListener() {
    override fun onResult(data: TextResult) {
        super.onResult(data)

        var msg = PrologueUtils.getInstance().msg
        // When no prologue message is held, the result is dropped and nothing is saved.
        if (msg != null) {
            msg.source = data.target
            PrologueUtils.getInstance().savePrologue(msg)
            Log.d("翻译结果","CC--${GsonTools().toJson(msg)}")
        }
    }
}
