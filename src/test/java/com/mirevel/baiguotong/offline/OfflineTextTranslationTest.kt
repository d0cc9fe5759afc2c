package com.mirevel.baiguotong.offline

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowOfflineNMT::class])
class OfflineTextTranslationTest {
    @Test
    fun theChineseEnglishPackDownloadsAndThenTranslatesTextOffline() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        // The back end's record of the offline licence this account bought (what checkAccess answers).
        app.server.account(MQTTHelper.uid).offlineAccess.add("1")
        app.clickText(app.app.getString(R.string.更多))
        app.settle()
        app.clickText(app.app.getString(R.string.离线翻译))
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线翻译包))
        assertTrue(app.screen(), app.waitForScreen("DownloadOfflineActivity"))
        val pack = app.app.getString(R.string.中英离线包)
        assertTrue(app.composeTexts().toString(), app.waitFor { pack in app.composeTexts() })
        app.tapCompose("down load", 0)
        assertTrue(app.composeTexts().toString(), app.waitFor(30_000) { app.app.getString(R.string.下载完成) in app.toasts() })
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.已下载) in app.composeTexts() })

        app.activity!!.onBackPressed()
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.tapCompose(app.app.getString(R.string.离线文本翻译))
        assertTrue(app.screen(), app.waitForScreen("TextTranslateActivity"))
        app.tapCompose("ArrowForward Icon")   // English→Chinese becomes Chinese→English
        app.settle()
        app.typeCompose("谢谢")
        assertTrue(app.composeTexts().toString(), app.waitFor { "[en] Thank you" in app.composeTexts() })
    }
}
