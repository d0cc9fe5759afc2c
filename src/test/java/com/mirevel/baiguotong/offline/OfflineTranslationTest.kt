/*
 * Drives the offline-pack screen against the test back end. Each test signs in by SMS and changes
 * the server's state for that account or for one file route. It then opens the pack list, taps the
 * nth "down load" button and waits for the list's text to change.
 */
package com.mirevel.baiguotong.offline

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.BackendServer
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineTranslationTest {
    @Test
    fun aPackNeitherFreeNorPaidIsNotDownloadedWhileAnotherIsHeld() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138001"))
        // The back end's record of the 中日 pack this account bought (中英 is free); 中韩 is neither.
        app.server.account(MQTTHelper.uid).offlineAccess.add("2")
        app.openOfflinePacks()
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.中韩离线包) in app.composeTexts() })
        // Index 2 is the third download button, which belongs to the 中韩 pack. The back end's
        // refusal shows in the list as the code "(2002)".
        app.tapCompose("down load", 2)
        assertTrue(app.composeTexts().toString(), app.waitFor { "(2002)" in app.composeTexts() })
        app.settle()
        // The refused pack must not end up marked 已下载.
        assertFalse(app.app.getString(R.string.已下载) in app.composeTexts())
    }

    @Test
    fun aPackWhoseFileTheServerFailsIsPausedNotLeftDownloading() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138001"))
        // The server fails the free 中英 pack's first file, as it does while it is down.
        app.server.route("LxTranslator/offline/file/nmt-zh-CN-en.zip") { BackendServer.Raw(503, "") }
        app.openOfflinePacks()
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.中英离线包) in app.composeTexts() })
        app.tapCompose("down load", 0)
        // The failed pack must show 已暂停 rather than stay in a downloading state.
        assertTrue(app.composeTexts().toString(), app.waitFor { app.app.getString(R.string.已暂停) in app.composeTexts() })
    }
}
