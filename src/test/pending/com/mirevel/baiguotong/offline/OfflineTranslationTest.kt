package com.mirevel.baiguotong.offline

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineTranslationTest {
    @Test
    fun theChineseEnglishPackDownloadsAndUnzipsFromTheMoreTab() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138000"))
        app.clickText(app.app.getString(R.string.更多))
        app.settle()
        app.clickText(app.app.getString(R.string.离线翻译))
        assertTrue(app.screen(), app.waitForScreen("OfflineMenuActivity"))
        app.settle()
        println("[offline] menu ${app.composeTexts()}")
        org.robolectric.shadows.ShadowLog.stream = System.out
        app.tapCompose(app.app.getString(R.string.离线翻译包))
        assertTrue(app.screen(), app.waitForScreen("DownloadOfflineActivity"))
        val pack = app.app.getString(R.string.中英离线包)
        val listed = app.waitFor { pack in app.composeTexts() }
        org.robolectric.shadows.ShadowLog.stream = null
        println("[offline] unserved ${app.server.unknownPaths()}")
        assertTrue(app.composeTexts().toString(), listed)
        println("[offline] packs ${app.composeTexts()}")
        app.tapCompose("down load", 0)
        app.settle(500)
        println("[offline] downloading ${app.composeTexts()} toasts ${app.toasts()}")
        val done = app.waitFor(30_000) { app.app.getString(R.string.下载完成) in app.toasts() }
        println("[offline] after ${app.composeTexts()} toasts ${app.toasts()} unserved ${app.server.unknownPaths()}")
        assertTrue(done)
        assertTrue(app.waitFor { app.app.getString(R.string.已下载) in app.composeTexts() })
    }
}
