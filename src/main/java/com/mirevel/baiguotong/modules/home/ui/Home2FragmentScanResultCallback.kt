/*
 * Reports the outcome of an OkHttpClientManager request as toasts: a request error shows a long
 * toast, code "0" shows a short success toast, and any other code is handed to ErrorCodesUtil.
 */
package com.mirevel.baiguotong.modules.home.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.ToastUtil
import okhttp3.Request

class Home2FragmentScanResultCallback(private val fragment: Home2Fragment) : OkHttpClientManager.ResultCallback<BaseData<Any>>() {
    override fun onError(request: Request, e: Exception) {
        ToastUtil.showLong(fragment.requireContext(), R.string.二维码失效)
    }

    override fun onResponse(response: BaseData<Any>?) {
        // A null response also fails this check and reaches ErrorCodesUtil with a null code and
        // message.
        if (response?.code == "0") {
            ToastUtil.showShort(fragment.requireContext(), fragment.getString(R.string.succeeded))
        } else {
            ErrorCodesUtil.getInstance().showErrorMsgCode(response?.code, response?.msg, fragment.requireContext())
        }
    }
}
