package com.mirevel.baiguotong.calls

import android.widget.RatingBar
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Human interpreter: the list from the back end, a call to the second, and the rating after it. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InterpreterTest {
    @Test
    fun theSecondInterpreterOfTheListIsCalledAndRated() = inChina { AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        app.me().quota[13] = 30L // call minutes the user holds on the back end
        val calls = CallsState.of(app.server)
        for ((uid, name) in listOf("900001" to "Li Wei", "900002" to "Zhang Min")) calls.agents[uid] = JSONObject(true).fluentPutAll(mapOf(
            "uid" to uid, "name" to name, "phoneNumber" to "86-1390013900${uid.last()}", "voipNumber" to "861390013900${uid.last()}",
            "serviceType" to "A,B,C", "serviceLan" to "zh-CN_en-US", "status" to "1", "workStatus" to "1", "online" to true, "price" to "100"))
        assertTrue(app.screen(), app.openTool(R.string.在线译员, "InterpreterListActivity"))
        app.allowPermissions()
        assertTrue(app.screen(), app.waitFor { "Li Wei" in app.texts() })
        // The list is swiped until Zhang Min's call button is the one on screen.
        val secondsCall = { app.viewWithText("Zhang Min")?.parent.let { it != null && it == app.view("iv_call")?.parent } }
        assertTrue(app.screen(), app.scrollUntil(secondsCall))
        app.click("iv_call")
        app.allowPermissions()
        // A tap that only asked for the microphone is made again, unless the call is being prepared.
        if (app.activity?.javaClass?.simpleName == "InterpreterListActivity" && app.app.getString(R.string.正在准备拨号中) !in app.texts() && secondsCall()) app.click("iv_call")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.activity?.javaClass?.simpleName == "DialTranslateActivity" })
        val session = calls.sessions.values.last()
        assertEquals("900002", session.getString("agentId"))

        app.server.im.push(MQTTHelper.uid, "/voip/agentStatus", JSONObject().fluentPut("type", "1")) // the interpreter took the call
        app.settle()
        app.click("img_hangup")
        assertTrue(app.screen(), app.waitFor { app.view("rb") != null })
        (app.view("rb") as RatingBar).rating = 5f
        app.click("tvSure")
        assertTrue(app.screen(), app.waitFor { calls.evaluations.isNotEmpty() })
        assertEquals("900002", calls.evaluations.last().getString("agentId"))
    } }
}
