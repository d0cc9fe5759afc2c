package com.mirevel.baiguotong.im

import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.Account
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Job 18: a blogger's paid live room; the viewer pays from their points, enters and reads the subtitles in their language. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveTest {
    @Test
    fun aViewerPaysPointsForALiveRoomAndReadsItsSubtitles() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138005"))
        app.settle()
        val viewer = app.server.accounts.values.first { it.mobile?.endsWith("13800138005") == true }
        viewer.balance = 1000
        // The blogger (roleId 1) applies and opens a room priced 500, as their app would.
        val blogger = app.registerUser("13900139005", "Lily", "zh-CN").apply { accessToken = "blogger-token" }
        app.callAs(blogger, "imserver/live/applyForLive", JSONObject().fluentPut("uid", blogger.uid).fluentPut("nickname", "Lily"))
        val room = app.callAs(blogger, "imserver/live/createLive",
            JSONObject().fluentPut("uid", blogger.uid).fluentPut("charge", 500).fluentPut("type", 1).fluentPut("content", "Travel talk"))
        val liveId = room.getJSONObject("data").getLongValue("liveId")

        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.直播)))
        app.clickText(app.app.getString(R.string.直播))
        assertTrue(app.screen(), app.waitForScreen("LiveHomeActivity"))
        app.clickText(app.app.getString(R.string.直播))
        assertTrue(app.screen(), app.scrollTo("Lily")) // the blogger's row is taller than the list
        app.clickText("Lily")
        assertTrue(app.screen(), app.waitFor { app.view("tvSure") != null })
        app.click("tvSure")
        assertTrue(app.screen(), app.waitForScreen("LiveViewerActivity"))
        assertEquals(500L, viewer.balance)
        app.settle()
        PeerSession(app.broker.url(), blogger.uid).use { lily ->
            // A final line as CaptureTranslateActivity publishes it in a live room (id a time, toId the room).
            lily.send("live/$liveId/temporaryGroup/sendMessage", JSONObject().fluentPut("id", System.currentTimeMillis().toString())
                .fluentPut("fromId", blogger.uid).fluentPut("toId", liveId.toString()).fluentPut("msgType", "5").fluentPut("contentType", "1")
                .fluentPut("status", "2").fluentPut("content", "大家好").fluentPut("translation", "Hello everyone"))
            // The viewer reads English (their chat language): the room relays the translation to them.
            assertTrue(app.screen(), app.waitFor { app.texts().any { "Hello everyone" in it } })
        }
    }
}
