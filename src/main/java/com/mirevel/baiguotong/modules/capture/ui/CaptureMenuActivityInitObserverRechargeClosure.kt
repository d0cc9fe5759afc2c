/*
 * Opens the account payment screen from the capture menu each time this recharge callback runs.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity

internal class CaptureMenuActivityInitObserverRechargeClosure(
    private val activity: CaptureMenuActivity,
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, MyAccountPayActivity::class.java))
    }

}
