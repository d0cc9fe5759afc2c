/*
 * Speech-synthesis listener that stores each result's target as the audio of the shared prologue
 * message and saves it.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.voip.utils.PrologueUtils

class TwsVoipPhoneActivityInitTranslateTtsClosure : TtsResultListener() {
    override fun onResult(data: TtsResult) {
        super.onResult(data)
        var msg = PrologueUtils.getInstance().msg
        // With no prologue message held, the result is ignored.
        if (msg != null) {
            msg.setAudio(data.target)
            PrologueUtils.getInstance().savePrologue(msg)
        }

    }
}
