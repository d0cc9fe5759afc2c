/*
 * Drives one user journey through Mine on the test back end, checking both the screens and the
 * server's records after each step. It signs in by SMS and seeds an unread notice on the server
 * account. It then edits the nickname, reads the notice and sends feedback. Next it raises the
 * font size and switches the app language to English, both of which restart the home. Finally it
 * signs out. Each later step starts from the home left by the previous one.
 */
package com.mirevel.baiguotong.account

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.inChina
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Locale

/**
 * Mine, on a phone set to Chinese: the nickname is changed and shown back, a notice is read, feedback
 * reaches the back end, a larger font and English take effect on the home, and signing out ends the
 * session and returns to the login.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeTest {
    /**
     * The account is found by this number's suffix, so the stored mobile may carry more in front
     * of it.
     */
    private val phone = "13800138005"

    @Test
    fun profileMessagesFeedbackSettingsAndSigningOut() = inChina { AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        // screen() is the assertion message, so a failure prints the screen that was showing.
        assertTrue(app.screen(), app.signInBySms(phone))
        val account = app.server.accounts.values.first { it.mobile?.endsWith(phone) == true }
        // Seeded after sign-in, with status "0" (unread); Mine should then show the unread mark
        // iv_message.
        account.messages.add(JSONObject(mapOf("id" to "1", "message" to "您的套餐将于3天后到期", "status" to "0",
            "createTime" to System.currentTimeMillis().toString())))
        app.click("main_min")
        assertTrue(app.screen(), app.waitFor { app.view("iv_message") != null })

        // The profile: a new nickname is saved and shown on the profile and on Mine.
        app.click("min_img")
        assertTrue(app.screen(), app.waitForScreen("UserInfoActivity"))
        app.click("rv_nickname")
        assertTrue(app.screen(), app.waitFor { app.view("edit_content") != null })
        app.type("edit_content", "林小白")
        app.click("tv_sure")
        // The nickname row may be off screen, so the test scrolls until it exists before reading
        // it.
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_nick_name") != null })
        assertTrue(app.screen(), app.waitFor { (app.view("tv_nick_name") as TextView).text.toString() == "林小白" })
        // The new name must also have reached the server account, not only the view.
        assertEquals("林小白", account.nickname)
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName == AppDriver.HOME && "林小白" in app.texts() })

        // The bell: the notice is listed, and once read the unread mark goes.
        app.click("min_message")
        assertTrue(app.screen(), app.waitForScreen("MessageListActivity"))
        assertTrue(app.screen(), app.waitFor { "您的套餐将于3天后到期" in app.texts() })
        // Listing the notice marks it read on the server: status goes from "0" to "1".
        assertTrue(app.waitFor { account.messages[0].getString("status") == "1" })
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName == AppDriver.HOME && app.view("iv_message") == null })

        val feedback = app.app.getString(R.string.意见反馈)
        assertTrue(app.screen(), app.scrollTo(feedback))
        app.clickText(feedback)
        assertTrue(app.screen(), app.waitForScreen("FeedBackImgActivity"))
        app.type("edit_feedback", "同传字幕太小了")
        app.type("edit_phone", "13912345678")
        app.click("tv_submit")
        assertTrue(app.screen(), app.waitFor { app.server.payments.feedback.isNotEmpty() })
        assertEquals("同传字幕太小了", app.server.payments.feedback[0].getString("feedback"))
        // The expected thanks text is formatted with "12345678900", not with the number typed into
        // the form.
        val thanks = String.format(app.app.getString(R.string.意见反馈提交成功), "12345678900")
        assertTrue(app.screen(), app.waitFor { thanks in app.texts() })
        app.click("bbt_confirm")
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))

        // Settings → font size: the largest step, confirmed, enlarges the home's text.
        val home = app.activity
        openSettings(app)
        app.click("tv_font_size")
        assertTrue(app.screen(), app.waitForScreen("FontSizeActivity"))
        val slider = app.view("fsv_font_size")!!
        // DOWN then UP share one down time and land on the slider's last pixel at mid height: a
        // tap on the largest step.
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, slider.width - 1f, slider.height / 2f, 0))
        }
        // tv_right confirms the size; without it nothing is applied.
        app.click("tv_right")
        // The check waits for a different HOME instance, because applying the font restarts the
        // home.
        assertTrue(app.screen(), app.waitFor { app.activity !== home && app.activity?.javaClass?.simpleName == AppDriver.HOME } && app.waitForHome())
        // 1.125 is the scale expected from the largest step.
        assertEquals(1.125f, app.activity!!.resources.configuration.fontScale)

        // Settings → app language: only the languages the app has texts for are offered; English
        // names the restarted home's tools, Mine and the text tool in English.
        val restarted = app.activity
        app.click("main_min")
        openSettings(app)
        // "跟随系统" is what the language row shows before any choice.
        assertTrue(app.screen(), app.viewWithText("跟随系统") != null)
        app.click("tv_lan")
        assertTrue(app.screen(), app.waitForScreen("MultilingualActivity"))
        assertTrue(app.screen(), app.waitFor { app.viewWithText("中文 (中国)") != null })
        // Japanese has no app texts, so it must not be offered.
        assertNull(app.screen(), app.viewWithText(Locale.JAPAN.getDisplayName(Locale.JAPAN)))
        // Tapping "English (United States)" restarts the home in English.
        app.clickText(Locale.US.getDisplayName(Locale.US))
        assertTrue(app.screen(), app.waitFor { app.activity !== restarted && app.activity?.javaClass?.simpleName == AppDriver.HOME } && app.waitForHome())
        assertTrue(app.screen(), app.waitFor { app.viewWithText("Text") != null })
        app.clickText("Text")
        assertTrue(app.screen(), app.waitForScreen("TextTranslateActivity"))
        assertTrue(app.screen(), app.waitFor { app.viewWithText("Text translation") != null })
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))

        app.click("main_min")
        // After the switch, Mine's entries are in English, so the test scrolls by the English
        // label to bring "Sign out" into view.
        assertTrue(app.screen(), app.scrollTo("Feedback"))
        app.clickText("Sign out")
        assertTrue(app.screen(), app.waitFor { app.activity?.javaClass?.simpleName in AppDriver.LOGIN_SCREENS })
        // Signing out clears the token on the server, not just on the device.
        assertNull(account.accessToken)
    } }

    /**
     * Scrolls Mine to the general-settings entry and opens it, asserting that its screen shows.
     */
    private fun openSettings(app: AppDriver) {
        val settings = app.app.getString(R.string.通用设置)
        assertTrue(app.screen(), app.scrollTo(settings))
        app.clickText(settings)
        assertTrue(app.screen(), app.waitForScreen("GeneralSettingsActivity"))
    }
}
