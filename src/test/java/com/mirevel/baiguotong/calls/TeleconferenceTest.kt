package com.mirevel.baiguotong.calls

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

/** Teleconference (Zoom) translation: dial in by meeting number, translated lines, the record kept. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TeleconferenceTest {
    @Test
    fun joiningByMeetingNumberShowsTranslatedLinesAndKeepsTheRecord() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        app.me().quota[43] = 30L // Zoom minutes the user holds on the back end
        assertTrue(app.screen(), app.openTool(R.string.电话会议, "TeleconferenceMenuActivity"))
        app.tapText(app.app.getString(R.string.zoom会议))
        assertTrue(app.screen(), app.waitForScreen("JoinTeleconferenceActivity"))
        app.type("edit_meet_code", "987654321")
        app.type("edit_password", "2468")
        app.click("btn_create")
        assertTrue(app.screen() + app.toasts() + app.server.unknownPaths(), app.waitForScreen("TeleconferenceTranslateActivity"))

        val session = CallsState.of(app.server).sessions.values.last()
        assertEquals("987654321", session.getString("number"))
        val line = VoipFsApi.heard(app.server, session.getString("sessionId"), "Good morning everyone", false)
        app.server.im.push(MQTTHelper.uid, "/voip/zoomTranslate", line)
        assertTrue(app.screen(), app.waitFor { app.texts().contains("Good morning everyone") })
        assertTrue(app.screen(), app.texts().contains(line.getString("targetText")))

        app.backTo("TeleconferenceMenuActivity")
        app.tapText(app.app.getString(R.string.历史记录))
        assertTrue(app.screen(), app.waitForScreen("TeleconferenceRecordActivity"))
        // the call's record, named by its start time
        assertTrue(app.screen(), app.waitFor { app.texts().any { Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""").matches(it) } })
    }
}
