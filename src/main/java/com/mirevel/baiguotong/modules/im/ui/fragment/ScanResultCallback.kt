/*
 * Handles the server reply to a scanned code. A request error shows a long R.string.二维码失效 toast. A
 * reply with code "0" shows a short success toast. Any other code, including a null reply, goes to
 * ErrorCodesUtil with its code and message.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.ToastUtil
import okhttp3.Request

class ScanResultCallback(private val fragment: HomeChatFragment) :
    OkHttpClientManager.ResultCallback<BaseData<Any?>>() {
    override fun onError(request: Request, e: Exception) {
        ToastUtil.showLong(fragment.requireContext(), R.string.二维码失效)
    }

    override fun onResponse(response: BaseData<Any?>?) {
        if (response?.code == "0")
            ToastUtil.showShort(fragment.requireContext(), fragment.getString(R.string.succeeded))
        else ErrorCodesUtil.getInstance().showErrorMsgCode(response?.code, response?.msg, fragment.requireContext())

    }
}
