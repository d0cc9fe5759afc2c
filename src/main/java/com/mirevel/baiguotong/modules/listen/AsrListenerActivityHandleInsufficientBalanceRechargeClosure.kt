/*
 * Click handler for the insufficient-balance prompt that opens MyAccountPayActivity for
 * recharging. It does not call finish, so the listening activity stays open beneath the pay
 * screen.
 */
package com.mirevel.baiguotong.modules.listen

import android.content.Intent
import android.view.View

import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity

/** 余额不足：跳转充值页 */
internal class AsrListenerActivityHandleInsufficientBalanceRechargeClosure(private val activity: AsrListenerActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, MyAccountPayActivity::class.java)
        activity.startActivity(intent)
    }
}
