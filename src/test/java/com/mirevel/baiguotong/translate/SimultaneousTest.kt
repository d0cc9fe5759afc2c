package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Simultaneous interpretation (job 5): from the home's AI同传 tool the modes show the back end's prices, and a mode with
 * minutes left opens the interpreting screen. (Hearing speech: see src/test/pending/SimultaneousHeardSpeechTest.kt.txt.)
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SimultaneousTest {
    private val phone = "13800138000"

    @Test
    fun aModeAtItsBackEndPriceOpensTheInterpretingScreen() = AppDriver().use { app ->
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
    }
}
