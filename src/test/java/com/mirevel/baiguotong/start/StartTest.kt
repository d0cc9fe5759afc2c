package com.mirevel.baiguotong.start

import com.mirevel.baiguotong.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Sign-in with the SMS code from a fresh install (with a number of the country picked too), and the two ways the code form refuses. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val phone = "13800138000"

    @Test
    fun smsSignInReachesTheHomeWithItsToolGrid() = AppDriver().use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        app.settle()
        val texts = app.texts()
        for (tool in listOf(R.string.AI同传, R.string.文字, R.string.拍照)) {
            assertTrue("${app.app.getString(tool)} missing on ${app.screen()}", app.app.getString(tool) in texts)
        }
        // Signed in, the app connects to the message server and is online, as on a device.
        val uid = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }.uid
        assertTrue(app.waitFor(5000) { app.server.im.online(uid) })
    }

    /** A number of the country picked on the code form (United Kingdom, +44) is signed in with that calling code. */
    @Test
    fun aNumberOfThePickedCountrySignsInWithItsCallingCode() = AppDriver().use { app ->
        app.launch()
        app.openCodeLogin()
        app.pickCountry("tv_country_code", "United Kingdom")
        assertTrue(app.screen(), app.waitFor { app.countryCode() == "44" })
        app.type("edit_tv_code", app.requestCode("7700900123"))
        app.click("login")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
        val account = app.server.accounts.values.single()
        assertEquals("447700900123", account.mobile)
        assertEquals("44", account.countryCallingCode)
    }

    @Test
    fun aWrongCodeShowsTheCodeErrorAndStaysOnTheLoginScreen() = AppDriver().use { app ->
        app.launch()
        app.openCodeLogin()
        val sent = app.requestCode(phone)
        app.type("edit_tv_code", if (sent == "000000") "111111" else "000000")
        app.click("login")
        assertTrue(app.waitFor { app.app.getString(R.string.验证码错误) in app.toasts() })
        app.settle()
        assertEquals("PhoneLoginActivity", app.activity?.javaClass?.simpleName)
    }

    @Test
    fun anEmptyPhoneNumberShowsTheTip() = AppDriver().use { app ->
        app.launch()
        app.openCodeLogin()
        app.click("btn_code")
        assertEquals(app.app.getString(R.string.账号不能为空), app.toasts().lastOrNull())
        assertEquals("PhoneLoginActivity", app.activity?.javaClass?.simpleName)
    }
}
