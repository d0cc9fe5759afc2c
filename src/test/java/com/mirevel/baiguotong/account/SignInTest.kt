package com.mirevel.baiguotong.account

import android.widget.CompoundButton
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.utils.MD5Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Signing up with a phone of the country picked, code and password, signing in with that password, resetting a
 * forgotten password by SMS, and reactivating a closed account.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    private val phone = "13800138006"

    /** The form takes the country picked (United Kingdom, +44): the account is the +44 number, and the password form signs it in. */
    @Test
    fun aNewAccountSignsInWithItsPassword() = AppDriver { println("[screen] $it") }.use { app ->
        val ukPhone = "7700900123"
        app.launch()
        app.openCodeLogin()
        app.clickText(app.app.getString(R.string.密码登录))
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_register") != null })
        app.click("tv_register")
        app.clickText(app.app.getString(R.string.agree_to_continue))
        assertTrue(app.screen(), app.waitForScreen("NewRegisterActivity"))
        app.reach("layer_country")
        app.pickCountry("layer_country", "United Kingdom")
        assertTrue(app.screen(), app.waitFor { app.countryCode() == "44" })
        app.submitWithCode(ukPhone, "secret123")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.注册成功) in app.toasts() })
        assertTrue(app.screen(), app.waitForScreen("PhoneLoginActivity"))
        assertEquals("447700900123", app.server.accounts.values.single().mobile)

        app.clickText(app.app.getString(R.string.密码登录))
        assertEquals(app.screen(), "44", app.countryCode())
        assertTrue(app.screen(), app.passwordRefused(ukPhone, "wrong-pass"))
        app.type("edit_pwd", "secret123")
        app.click("login")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
    }

    /** 忘记密码: the number's SMS code sets a new password; the old one is refused after, the new one signs in. */
    @Test
    fun aForgottenPasswordIsResetBySms() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        app.openCodeLogin()
        app.server.addAccount().apply {
            mobile = app.countryCode() + phone
            userName = mobile
            countryCallingCode = app.countryCode()
            password = MD5Util.encrypt("old-pass1")
        }
        app.clickText(app.app.getString(R.string.密码登录))
        app.click("forget_password")
        app.clickText(app.app.getString(R.string.agree_to_continue))
        assertTrue(app.screen(), app.waitForScreen("NewRegisterActivity"))
        assertTrue(app.screen(), app.app.getString(R.string.重置密码) in app.texts())
        app.submitWithCode(phone, "new-pass2")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.重置成功) in app.toasts() })

        app.openCodeLogin()
        app.clickText(app.app.getString(R.string.密码登录))
        assertTrue(app.screen(), app.passwordRefused(phone, "old-pass1"))
        app.type("edit_pwd", "new-pass2")
        app.click("login")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
    }

    /** On NewRegisterActivity: the SMS code sent to [number], [password] twice, then the form's button. */
    private fun AppDriver.submitWithCode(number: String, password: String) {
        reach("btn_code")
        reach("edit_account")
        val code = requestCode(number)
        reach("edit_code")
        type("edit_code", code)
        reach("edit_pwd")
        type("edit_pwd", password)
        reach("edit_pwd_2")
        type("edit_pwd_2", password)
        userPause()
        reach("btn_register")
        click("btn_register")
    }

    /** Scrolls the form, as a finger would, until the view [idName] is on the screen. */
    private fun AppDriver.reach(idName: String) = assertTrue(screen(), scrollUntil { view(idName) != null })

    /** On the password form: [number] and [password], then 登录; true when a new toast shows and the form stays. */
    private fun AppDriver.passwordRefused(number: String, password: String): Boolean {
        val shown = toasts().size
        reach("edit_account")
        type("edit_account", number)
        reach("edit_pwd")
        type("edit_pwd", password)
        reach("login")
        click("login")
        if (!waitFor { toasts().size > shown }) return false
        settle()
        return activity?.javaClass?.simpleName == "PhoneLoginActivity"
    }

    /** An account closed a day ago signs in by SMS: the app offers to reactivate it, and does. */
    @Test
    fun aClosedAccountIsReactivatedAtSignIn() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        app.openCodeLogin()
        val account = app.server.addAccount().apply {
            mobile = app.countryCode() + phone
            userName = mobile
            countryCallingCode = app.countryCode()
        }
        app.server.payments.closed[account.uid] = System.currentTimeMillis() - 24 * 3600_000L
        app.type("edit_tv_code", app.requestCode(phone))
        app.click("login")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.该账号注销中) in app.texts() })
        app.clickText(app.app.getString(R.string.激活))
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.激活成功) in app.toasts() })
        assertFalse(account.uid in app.server.payments.closed)
    }

    /** Google's button opens Google's sign-in, which answers that no one signed in: the user stays on the login screen, unsigned. */
    @Test
    fun googleSignInWithNoAccountLeavesTheUserOnTheLoginScreen() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.waitForScreen("Login2Activity"))
        app.acceptPrivacy()
        app.view("checkBox")?.let { if (it is CompoundButton && !it.isChecked) app.click("checkBox") }
        app.click("btn_google")
        app.settle()
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, asked?.intent?.component?.className)
        assertEquals(app.screen(), "Login2Activity", app.activity?.javaClass?.simpleName)
        assertTrue(app.server.accounts.isEmpty())
    }
}
