/*
 * A suspending callback for a connection that finds no matching Bluetooth service: it logs an
 * error and shows a long toast, built from the dialog's context, asking the user to retry.
 */
package com.mirevel.baiguotong.dialogs

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class ScreenProjectionDialogDoRealConnectNoServiceClosure(
    private val dialog: ScreenProjectionDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("扫码蓝牙", "doRealConnect: can not find service")
        ToastUtil.showLong(dialog.context, R.string.找不到对应的蓝牙服务请重试)
    }
}
