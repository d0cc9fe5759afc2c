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

/**
 * Listen (job 7): from the home's 倾听 tool, with no plan the trial minutes left are shown first, and confirming opens the
 * listen screen (trial minutes count as minutes left). (The transcript: see src/test/pending/ListenTranscriptTest.kt.txt.)
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ListenTest {
    private val phone = "13800138000"

    @Test
    fun theTrialMinutesAreShownThenTheListenScreenOpens() = AppDriver().use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(phone))
        TranslateHandlers.grantFreeMinutes(app.server, app.account(phone).uid, LxService.LISTEN.id(), 3)
        app.clickText(app.app.getString(R.string.倾听))
        val tip = String.format(app.app.getString(R.string.免费试用时间剩余), "3")
        assertTrue(app.screen(), app.waitFor { tip in app.texts() })
        app.clickText(app.app.getString(R.string.确定))
        assertTrue(app.screen() + " toasts " + app.toasts(), app.waitForScreen("AsrListenerActivity"))
    }
}
