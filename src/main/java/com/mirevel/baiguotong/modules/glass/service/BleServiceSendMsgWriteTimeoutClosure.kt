/*
 * Same pairing-result callback as the reply-timeout variant: it keeps one pending send's service,
 * type, body, resp and timeout and replays them through sendMsg, passing true, once pairing
 * succeeds.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.os.Looper
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.glass.control.BleMsgType
import com.mirevel.baiguotong.utils.ToastUtil

// Resends the message once pairing has succeeded, otherwise reports the pairing failure.
internal class BleServiceSendMsgWriteTimeoutClosure(private val service: BleService, private val msgType: BleMsgType, private val body: ByteArray, private val resp: (Boolean) -> Unit, private val timeOut: Long) : (Boolean) -> Unit {
    override fun invoke(paired: Boolean) {
        if (paired) {
            service.sendMsg(msgType, body, resp, true, timeOut)
        } else {
            // Failure path: hides loading and shows a long toast; resp is dropped unused.
            service.hideLoading()
            Looper.getMainLooper()
            ToastUtil.showLong(service, service.getString(R.string.配对失败请重试))
        }
    }
}
