/*
 * Click handler for the insufficient-balance prompt that closes the listening activity.
 */
package com.mirevel.baiguotong.modules.listen

import android.view.View

/** 余额不足：关闭当前页面 */
internal class AsrListenerActivityHandleInsufficientBalanceFinishClosure(private val activity: AsrListenerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
