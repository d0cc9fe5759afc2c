package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.backTo
import com.mirevel.baiguotong.calls.tapText
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Simultaneous interpretation (job 5): from the home's AI同传 tool the modes show the back end's prices, a mode with
 * minutes left opens the interpreting screen, speech is heard and shown translated, and once stopped the session is
 * listed in History (job 25), found there by search and opened with its lines, and its menu's ChatGPT总结 shows the
 * summary of what was heard (job 10).
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SimultaneousTest {
    private val phone = "13800138000"

    @Test
    fun heardSpeechIsTranslatedAndTheStoppedSessionIsInHistoryWithItsSummary() = AppDriver { println("[screen] $it") }.use { app ->
        Microphone().use { mic ->
            app.launch()
            assertTrue(app.screen(), app.signInBySms(phone))
            app.account(phone).quota[LxService.LIVE.id()] = 5L
            app.clickText(app.app.getString(R.string.AI同传))
            assertTrue(app.screen(), app.waitForScreen("CaptureMenuActivity"))
            // 快速同传 at the back end's price, 150 hundredths of a point a minute
            val price = "(" + String.format(app.app.getString(R.string.点每分钟), "1.5") + ")"
            assertTrue(app.screen(), app.waitFor { price in app.texts() })
            app.clickText(app.app.getString(R.string.快速同传))
            assertTrue(app.screen(), app.waitForScreen("CaptureTranslateActivity"))
            // the screen opens on the chosen mode with its languages
            assertTrue(app.screen(), app.waitFor { "English" in app.texts() && "Chinese" in app.texts() })
            ToolSteps.allowWhenAsked(app)
            app.click("ivOpenTranslate")
            ToolSteps.allowWhenAsked(app)
            app.settle(1000)
            mic.say(100, 600)
            val heard = app.waitFor(20_000) { app.texts().any { it.contains("today", true) } && app.texts().any { it.contains("今天") } }
            assertTrue(app.screen() + " toasts " + app.toasts(), heard)
            app.settle(3000)  // a second tap within 2.5 s of the first is refused (请不要频繁点击)
            app.click("ivOpenTranslate")
            app.settle()
            // the session is kept: from the mode list, 历史记录 → 同传历史记录 lists it under the mode's title
            assertTrue(app.screen(), app.backTo("CaptureMenuActivity"))
            assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.历史记录)))
            app.clickText(app.app.getString(R.string.历史记录))
            assertTrue(app.screen(), app.waitForScreen("HistoryListActivity"))
            app.tapText(app.app.getString(R.string.同传历史记录))
            assertTrue(app.screen(), app.waitForScreen("TeleconferenceRecordActivity"))
            val title = app.app.getString(R.string.快速同传)
            fun listed() = app.texts().any { it.startsWith(title) && it != title }  // the title with its date
            assertTrue(app.screen(), app.waitFor { listed() })
            // found by search: its title finds it, another word does not
            app.click("tvSearchCancel")
            app.type("edit_search", "xyz")
            assertTrue(app.screen(), app.waitFor { !listed() })
            app.type("edit_search", title)
            assertTrue(app.screen(), app.waitFor { listed() })
            // opened, it shows what was heard; the phone's media player reads its recording (16 kHz 16-bit PCM)
            File(app.app.filesDir, "capture_translate").listFiles()!!.forEach {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.absolutePath), ShadowMediaPlayer.MediaInfo((it.length() / 32).toInt(), 0))
            }
            app.click("tv_lan")
            assertTrue(app.screen(), app.waitForScreen("RecordDetailActivity"))
            assertTrue(app.screen(), app.waitFor { app.texts().any { it.contains("today") } })
            // Summary (job 10): the record's menu → ChatGPT总结 shows the summary of what was heard
            assertTrue(app.screen(), app.backTo("TeleconferenceRecordActivity"))
            assertTrue(app.screen(), app.waitFor { app.view("history_more") != null })
            app.click("history_more")
            app.tapText(app.app.getString(R.string.ChatGPT总结))
            assertTrue(app.screen() + " toasts " + app.toasts(), app.waitForScreen("SummaryDetailActivity"))
            assertTrue(app.screen(), app.waitFor { app.texts().any { it.startsWith(app.app.getString(R.string.总结原文)) && it.contains("today", true) } })
        }
    }
}
