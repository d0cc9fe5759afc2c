package com.mirevel.baiguotong.account

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Mine: feedback reaches the back end, and signing out ends the session and returns to the login. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h4000dp")
class MeTest {
    private val phone = "13800138005"

    @Test
    fun feedbackIsSentAndSigningOutReturnsToTheLogin() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        app.click("main_min")
        val feedback = app.app.getString(R.string.意见反馈)
        assertTrue(app.screen(), app.waitFor { app.viewWithText(feedback) != null })
        app.clickText(feedback)
        assertTrue(app.screen(), app.waitForScreen("FeedBackImgActivity"))
        app.type("edit_feedback", "同传字幕太小了")
        app.type("edit_phone", "13912345678")
        app.click("tv_submit")
        assertTrue(app.screen(), app.waitFor { app.server.payments.feedback.isNotEmpty() })
        assertEquals("同传字幕太小了", app.server.payments.feedback[0].getString("feedback"))
        val thanks = String.format(app.app.getString(R.string.意见反馈提交成功), "12345678900")
        assertTrue(app.screen(), app.waitFor { thanks in app.texts() })
        app.click("bbt_confirm")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))

        app.settle()
        app.clickText(app.app.getString(R.string.退出登录))
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName in AppDriver.LOGIN_SCREENS })
        assertNull(account.accessToken)
    }
}
