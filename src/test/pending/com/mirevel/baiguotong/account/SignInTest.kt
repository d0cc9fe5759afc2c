package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Sign up with a phone, code and password, then sign in with that password. */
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
        userPause()
        app.click("btn_register")
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.注册成功) in app.toasts() })
        assertTrue(app.screen(), app.waitForScreen("PhoneLoginActivity"))

        app.clickText(app.app.getString(R.string.密码登录))
        app.type("edit_account", phone)
        app.type("edit_pwd", "wrong-pass")
        userPause()
        app.click("login")
        assertTrue(app.screen(), app.waitFor { app.toasts().size > 1 && app.app.getString(R.string.注册成功) != app.toasts().last() })
        app.settle()
        assertTrue(app.screen(), app.activity?.javaClass?.simpleName == "PhoneLoginActivity")
        app.type("edit_pwd", "secret123")
        userPause()
        app.click("login")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
    }
}
