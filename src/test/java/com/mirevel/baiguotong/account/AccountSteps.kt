package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver

/**
 * The user pauses a few seconds, as between two taps on a form, with the app running meanwhile.
 * The app's double-tap guards (1–2.5 s since the last tap) read System.currentTimeMillis, which
 * Robolectric does not shadow in the app's own (uninstrumented) classes: the pause is wall time.
 */
internal fun AppDriver.userPause(seconds: Long = 3) = settle(seconds * 1000)

/** On the withdrawal form: the amount, the Alipay account's holder and number, then 提现; true once the "applied" notice shows. */
internal fun AppDriver.withdrawToAlipay(amount: String): Boolean {
    type("ed_tips", amount)
    type("ed_name", "王小明")
    type("ed_zfb", "wxm@example.com")
    click("btn_balance")
    return waitFor { viewWithText(app.getString(R.string.我知道了)) != null }
}

/** Mine → 推广赚钱; true once the promotion page is on top. */
internal fun AppDriver.openPromotion(): Boolean {
    click("main_min")
    val promote = app.getString(R.string.推广赚钱)
    if (!scrollTo(promote)) return false
    clickText(promote)
    return waitForScreen("ExtendMakeMoneyActivity")
}
