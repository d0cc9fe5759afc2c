package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.SeededAccounts
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.utils.MD5Util
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** An e-mail account binds a phone from its profile (number, slider, SMS code), then changes it for another. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhoneBindingTest {
    private val phone = "13800138009"
    private val newPhone = "13800138019"

    @Test
    fun anEmailAccountBindsAPhoneWithTheSliderAndCode() = AppDriver { println("[screen] $it") }.use { app ->
        val account = SeededAccounts.emailAccount(app.server, "lin@example.com", MD5Util.encrypt("secret123"))
        app.launch()
        app.openCodeLogin()
        app.clickText(app.app.getString(R.string.密码登录))
        app.type("edit_account", "lin@example.com")
        app.type("edit_pwd", "secret123")
        app.click("login")
        assertTrue(app.screen(), app.waitForHome())

        app.click("main_min")
        assertTrue(app.waitFor { app.view("min_img") != null })
        app.click("min_img")
        assertTrue(app.screen(), app.waitForScreen("UserInfoActivity"))
        app.click("rv_bind_phone_number")
        assertTrue(app.screen(), app.waitForScreen("BindPhoneActivity"))
        // A number's code is asked for and typed, then the form's button tapped; the forms scroll on a phone
        // (the code field and 绑定 above the country code, 确认 below the screen's bottom).
        fun submitCode(number: String, button: String) {
            val code = app.requestCode(number)
            assertTrue(app.screen(), app.scrollUntil { app.view("edit_tv_code") != null })
            app.type("edit_tv_code", code)
            assertTrue(app.screen(), app.scrollUntil { app.view(button) != null })
            app.click(button)
        }
        submitCode(phone, "bind")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.设备绑定成功) in app.toasts() })
        assertTrue(account.mobile, account.mobile!!.endsWith(phone))

        // The bound phone is changed: the old number's SMS code, then the new number's on UpdateBindActivity.
        assertTrue(app.screen(), app.waitForScreen("UserInfoActivity"))
        app.click("rv_bind_phone_number")
        assertTrue(app.screen(), app.waitForScreen("BoundActivity"))
        app.click("update_phone")
        assertTrue(app.screen(), app.waitForScreen("OldPhoneActivity"))
        app.click("btn_code")
        assertTrue(app.screen(), app.waitFor { app.view("seekBar") != null })
        app.slideToTheGap()
        val old = account.mobile!!
        assertTrue(app.screen(), app.waitFor { app.server.lastSmsCode(old) != null })
        app.type("edit_tv_code", app.server.lastSmsCode(old)!!)
        app.click("update")
        assertTrue(app.screen(), app.waitForScreen("UpdateBindActivity"))
        submitCode(newPhone, "update")
        assertTrue(account.mobile, app.waitFor { account.mobile!!.endsWith(newPhone) })
    }
}
