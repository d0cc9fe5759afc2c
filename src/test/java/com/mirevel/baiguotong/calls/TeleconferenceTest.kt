package com.mirevel.baiguotong.calls

import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.backend.VoipFsApi
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Teleconference (Zoom) translation: dial in by meeting number, translated lines, the record kept, uploaded to the cloud, shared and opened from the cloud list. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeleconferenceTest {
    @Test
    fun joiningByMeetingNumberShowsTranslatedLinesAndTheRecordGoesToTheCloud() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInAs(PHONE) { vip = 1 }) // a VIP member may keep records in the cloud
        app.me().quota[43] = 30L // Zoom minutes the user holds on the back end
        assertTrue(app.screen(), app.openTool(R.string.电话会议, "TeleconferenceMenuActivity"))
        app.tapText(app.app.getString(R.string.zoom会议))
        assertTrue(app.screen(), app.waitForScreen("JoinTeleconferenceActivity"))
        app.type("edit_meet_code", "9876543210")
        app.type("edit_password", "246813")
        app.click("btn_create")
        assertTrue(app.screen() + app.toasts() + app.server.unknownPaths(), app.waitForScreen("TeleconferenceTranslateActivity"))

        val session = CallsState.of(app.server).sessions.values.last()
        assertEquals("9876543210", session.getString("number"))
        assertTrue(app.waitFor(30_000) { app.server.im.sessions.containsKey(MQTTHelper.uid) }) // the app is online
        val line = VoipFsApi.heard(app.server, session.getString("sessionId"), "Good morning everyone", false)
        // The line is sent again while it doesn't show (the app's link may still be coming up).
        assertTrue(app.screen(), app.waitFor(30_000) {
            app.server.im.push(MQTTHelper.uid, "/voip/zoomTranslate", line)
            app.waitFor(5_000) { app.texts().contains("Good morning everyone") }
        })
        assertTrue(app.screen(), app.texts().contains(line.getString("targetText")))

        app.backTo("TeleconferenceMenuActivity")
        app.tapText(app.app.getString(R.string.历史记录))
        assertTrue(app.screen(), app.waitForScreen("TeleconferenceRecordActivity"))
        // the call's record, named by its start time
        val named = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")
        assertTrue(app.screen(), app.waitFor { app.texts().any { named.matches(it) } })
        val created = app.texts().first { named.matches(it) }
        // A VIP's list is fetched again once the cloud list answers: act on the record after that.
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.loading_in) !in app.texts() })
        app.settle()

        // The record's menu: upload it to the cloud (its files go to storage, the record to the cloud list).
        app.click("history_more")
        app.tapText(app.app.getString(R.string.上传云端))
        val calls = CallsState.of(app.server)
        assertTrue(app.screen() + app.toasts(), app.waitFor(30_000) { app.app.getString(R.string.上传成功) in app.toasts() })
        val cloud = calls.cloudRecords.values.single()
        assertEquals(created, cloud.getString("historyTime"))
        assertTrue(cloud.toString(), app.server.storedObjects.containsKey(cloud.getString("path")))
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.已上传) in app.texts() })

        // Mine → 历史记录 → 云端记录 lists it.
        app.backTo("NewMainHomeActivity")
        app.clickText(app.app.getString(R.string.我的))
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.历史记录)))
        app.clickText(app.app.getString(R.string.历史记录))
        assertTrue(app.screen(), app.waitForScreen("HistoryListActivity"))
        app.tapText(app.app.getString(R.string.云端记录))
        assertTrue(app.screen(), app.waitForScreen("CloudRecordActivity"))
        val uploaded = cloud.getString("updateTime")
        assertTrue(app.screen(), app.waitFor { uploaded in app.texts() })

        // Shared before it is opened: its zip is downloaded and offered to other apps, and the download popup closes.
        app.click("history_more")
        app.tapText(app.app.getString(R.string.分享))
        assertTrue(app.screen(), app.waitFor(30_000) { app.sentOut.any { it.action == Intent.ACTION_CHOOSER } })
        assertTrue(app.screen(), app.waitFor { app.texts().none { it.trim() == app.app.getString(R.string.下载中请勿离开) } })

        app.clickText(uploaded)
        assertTrue(app.screen() + app.toasts() + app.server.unknownPaths(), app.waitForScreen("CloudRecordDetailActivity", 30_000))
        // The lines end above the player; a line's translation may need a swipe.
        assertTrue(app.screen(), app.waitFor { app.scrollUntil { app.texts().containsAll(listOf("Good morning everyone", line.getString("targetText"))) } })
    }
}
