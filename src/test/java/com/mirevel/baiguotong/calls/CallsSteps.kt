package com.mirevel.baiguotong.calls

import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver

internal const val PHONE = "13800138000"

/** The signed-in user's account on the back end. */
internal fun AppDriver.me(): Account = server.account(MQTTHelper.uid)

/** Signs in by SMS as a user the back end already holds, with [setUp] done to the account first (e.g. a VIP member). */
internal fun AppDriver.signInAs(phone: String, setUp: Account.() -> Unit): Boolean {
    openCodeLogin()
    val code = countryCode().replace("+", "")
    server.addAccount().apply {
        userName = code + phone
        mobile = userName
        countryCallingCode = code
        nickname = "Tom"
        setUp()
    }
    return signInBySms(phone)
}

/** Taps a tool of the home grid by its title and waits for its screen. */
internal fun AppDriver.openTool(title: Int, screen: String): Boolean {
    scrollTo(app.getString(title))
    clickText(app.getString(title))
    return waitForScreen(screen)
}

/** Waits for [text] to show, then taps it. */
internal fun AppDriver.tapText(text: String) {
    waitFor { viewWithText(text) != null }
    clickText(text)
}

/** Runs [block] on a device whose language is Chinese (China), as the app's call tools need. */
internal fun <T> inChina(block: () -> T): T {
    val before = java.util.Locale.getDefault()
    java.util.Locale.setDefault(java.util.Locale.CHINA)
    try {
        return block()
    } finally {
        java.util.Locale.setDefault(before)
    }
}

/** Leaves screens as the back button would until [screen] is on top. */
internal fun AppDriver.backTo(screen: String): Boolean {
    while (activity != null && activity!!.javaClass.simpleName != screen) {
        activity!!.finish()
        settle(300)
    }
    return activity != null
}
