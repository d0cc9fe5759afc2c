package com.mirevel.baiguotong.account

import android.widget.CompoundButton
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Signing up with a phone, code and password, signing in with that password, and reactivating a closed account. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp")
class SignInTest {
    private val phone = "13800138006"

    @Test
    fun aNewAccountSignsInWithItsPassword() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        app.openCodeLogin()
        app.clickText(app.app.getString(R.string.密码登录))
        assertTrue(app.screen(), app.waitFor { app.view("tv_register") != null })
        app.click("tv_register")
        app.clickText(app.app.getString(R.string.agree_to_continue))
        assertTrue(app.screen(), app.waitForScreen("NewRegisterActivity"))
        app.type("edit_code", app.requestCode(phone))
        app.type("edit_pwd", "secret123")
        app.type("edit_pwd_2", "secret123")
        app.userPause()
        app.click("btn_register")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.注册成功) in app.toasts() })
        assertTrue(app.screen(), app.waitForScreen("PhoneLoginActivity"))

        app.clickText(app.app.getString(R.string.密码登录))
        app.type("edit_account", phone)
        app.type("edit_pwd", "wrong-pass")
        app.click("login")
        assertTrue(app.screen(), app.waitFor { app.toasts().size > 1 && app.app.getString(R.string.注册成功) != app.toasts().last() })
        app.settle()
        assertTrue(app.screen(), app.activity?.javaClass?.simpleName == "PhoneLoginActivity")
        app.type("edit_pwd", "secret123")
        app.click("login")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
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
