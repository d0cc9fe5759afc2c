/*
 * Reports the result of a scan-triggered HTTP request to the user with toasts in the owning
 * fragment's context.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.ToastUtil
import okhttp3.Request

class ChatMessageScanResultCallback(private val fragment: ChatMessageFragment) : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
    /**
     * Any request failure shows the same fixed long toast, and the exception is not inspected.
     */
    override fun onError(request: Request, e: Exception) {
        ToastUtil.showLong(
            fragment.requireContext(),
            com.mirevel.baiguotong.R.string.二维码失效
        )
    }

    override fun onResponse(response: BaseData<Any>?) {
        // Only the literal code "0" counts as success; a null response makes the code null, so
        // equals is false and the error path runs.
        if (response?.code.equals("0")) {
            ToastUtil.showShort(fragment.requireContext(), fragment.getString(R.string.succeeded))
        } else {
            // requireContext needs the fragment attached when this callback fires.
            ErrorCodesUtil.getInstance().showErrorMsgCode(
                response?.code,
                response?.msg,
                fragment.requireContext()
            )
        }
    }

}
