package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.TranslateHandlers
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Listen (job 7): from the home's 倾听 tool, the trial minutes are shown first, then what is heard is written out translated,
 * the newest line on screen after four utterances, and a line typed in its typing row joins it. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ListenTranscriptTest {
    private val phone = "13800138000"

    @Test
    fun trialMinutesAreShownThenHeardSpeechIsTranscribed() = AppDriver { println("[screen] $it") }.use { app ->
        Microphone().use { mic ->
            app.launch()
            assertTrue(app.screen(), app.signInBySms(phone))
            TranslateHandlers.grantFreeMinutes(app.server, app.account(phone).uid, LxService.LISTEN.id(), 3)
            app.clickText(app.app.getString(R.string.倾听))
            val tip = String.format(app.app.getString(R.string.免费试用时间剩余), "3")
            assertTrue(app.screen(), app.waitFor { tip in app.texts() })
            app.clickText(app.app.getString(R.string.确定))
            assertTrue(app.screen() + " toasts " + app.toasts(), app.waitForScreen("AsrListenerActivity"))
            // On first use the tool shows its two languages to confirm.
            assertTrue(app.screen(), app.waitFor { app.view("tvSure") != null })
            app.click("tvSure")
            // Once recording and notifications are allowed the tool listens on the left by itself (a tap on btn_left would mute it).
            ToolSteps.allowWhenAsked(app)
            app.settle(1000)
            mic.say(100, 600)
            val heard = app.waitFor(20_000) { app.texts().any { it.contains("[zh") || it.contains("[en") } }
            assertTrue(app.screen() + " toasts " + app.toasts(), heard)
            // Three more utterances: each newest line shows on screen.
            for ((hz, word) in listOf(200 to "谢谢", 300 to "再见", 400 to "早上好")) {
                mic.say(hz)
                assertTrue(app.screen() + " toasts " + app.toasts(), app.waitFor(20_000) { "[zh] $word" in app.texts() })
            }
            // A typed line (the right side's language) joins the transcript with its translation.
            app.click("iv_show_input")
            app.type("edit_input", "晚上好")
            app.settle(3000) // the screen takes no second tap within its quick-tap interval
            app.click("iv_send")
            assertTrue(app.screen() + " toasts " + app.toasts(), app.waitFor(20_000) { "[en] Good evening" in app.texts() })
            app.click("iv_back")
            assertTrue(app.screen(), app.waitForScreen("NewMainHomeActivity"))
        }
    }
}
