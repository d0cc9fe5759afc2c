package com.mirevel.baiguotong.calls

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.im.PeerSession
import com.mirevel.baiguotong.im.registerUser
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Meetings: create one, its id on the meeting screen, a second user joins by the id, end it, and it is in the meeting history, also once the screen is made anew. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MeetingTest {
    @Test
    fun aCreatedMeetingIsJoinedByItsIdAndEndsUpInTheHistory() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        app.me().quota[33] = 60L // meeting minutes the user holds on the back end
        assertTrue(app.screen(), app.openTool(R.string.会议翻译, "MeetingMenuActivity"))
        app.allowPermissions()
        // The menu shares the height with the meetings' pager: 创建会议 comes on screen by swiping it.
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.创建会议)))
        app.clickText(app.app.getString(R.string.创建会议))
        assertTrue(app.screen(), app.waitForScreen("CreateMeetingActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tv_meeting_id") as TextView).text.isNotEmpty() })
        val meetingId = (app.view("tv_meeting_id") as TextView).text.toString()
        app.type("edit_host", "Tom")
        app.type("edit_password", "1234")
        assertTrue(app.waitFor(30_000) { MQTTHelper.getInstance().isConnect }) // the app is online
        app.click("btn_create")
        assertTrue(app.screen() + app.toasts(), app.waitForScreen("MeetingActivity"))
        assertTrue(app.screen(), app.waitFor { meetingId in app.texts() })

        // Bob joins with the id and password the host shares; the host sees him come in.
        val bob = app.registerUser("13900139001", "Bob", "en-US")
        PeerSession(app.broker.url(), bob.uid).use { peer ->
            peer.publish("/group/addGroupMember", JSONObject().fluentPut("uid", bob.uid).fluentPut("meetingId", meetingId)
                .fluentPut("password", "1234").fluentPut("name", "Bob").fluentPut("imSpeechLang", "en-US"))
            assertTrue(peer.received.toString(), app.waitFor { peer.received.any { it.first == "/group/addGroupMember" && it.second.getString("status") == "0" } })
            val joined = app.app.getString(R.string.某某加入了会议, "Bob")
            assertTrue(app.screen() + app.toasts(), app.waitFor { joined in app.toasts() })
        }

        app.activity!!.onBackPressed()
        app.click("tv_sure")
        assertTrue(app.screen(), app.waitForScreen("MeetingMenuActivity"))
        app.tapText(app.app.getString(R.string.历史会议))
        assertTrue(app.screen() + CallsState.of(app.server).meetings, app.waitFor { app.scrollUntil { meetingId in app.texts() } })

        // The system makes the screen anew (the phone turned): 历史会议 still lists the meeting.
        val shown = app.activity!!
        shown.recreate()
        assertTrue(app.screen(), app.waitFor { app.activity !== shown })
        assertTrue(app.screen(), app.waitFor { app.scrollUntil { meetingId in app.texts() } })
    }
}
