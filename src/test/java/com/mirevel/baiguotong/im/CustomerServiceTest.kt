/*
 * Drives the app through two support-chat cases: a customer's question gets the back end's FAQ
 * answer, and an agent account answers one of two customers. Each test signs in through the UI,
 * acts by view ids and texts, and checks the outcome against the test server's IM state or against
 * the MQTT traffic that reached PeerSession peers. The agent test depends on order: Ann's message
 * goes out before the app is launched, the agent must be online before Ben writes, and both
 * sessions stay open until the reply is checked.
 */
package com.mirevel.baiguotong.im

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 28: the support chat's robot answers a typed question from the FAQ (microsoftOpen/openAI type "0"); an agent
 * (roleId 3) finds customers' messages in the 4th tab and the answer reaches only the customer answered.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceTest {
    @Test
    fun aQuestionToTheSupportRobotGetsTheFaqAnswer() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138001"))
        app.settle()
        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.在线客服)))
        app.clickText(app.app.getString(R.string.在线客服))
        assertTrue(app.screen(), app.waitForScreen("SupportChatActivity"))
        app.settle()
        app.type("edit_text", "如何充值")
        app.click("emotion_send")
        // The expected reply is read from the server's FAQ for the same question, so the test
        // holds no copy of it; `!!` fails the test if there is no entry.
        val answer = app.server.im.faqAnswer("如何充值")!!
        // Passes once any shown text contains the answer, so the bubble may wrap it in other text.
        assertTrue(app.screen(), app.waitFor { app.texts().any { answer in it } })
    }

    @Test
    fun anAgentAnswersACustomerFromTheTab() = AppDriver { println("[screen] $it") }.use { app ->
        val ann = app.registerUser("13900139001", "Ann", "zh-CN")
        val ben = app.registerUser("13900139002", "Ben", "zh-CN")
        PeerSession(app.broker.url(), ann.uid).use { a ->
            PeerSession(app.broker.url(), ben.uid).use { b ->
                // Ann writes while no agent is online; Ben once the agent is.
                a.writeToSupport("我的订单还没到")
                // Launching only now means Ann's message was published with no agent signed in.
                app.launch()
                app.openCodeLogin()
                // roleId "3" makes this account an agent; its mobile carries the app's country
                // code, so signInBySms with the bare number finds it.
                val agent = app.server.addAccount().apply {
                    mobile = app.countryCode() + "13700137000"
                    userName = mobile
                    countryCallingCode = app.countryCode()
                    uiLang = "zh-CN"
                    roleId = "3"
                }
                assertTrue(app.screen(), app.signInBySms("13700137000"))
                // Ben writes only after this, so his message arrives while the agent is online.
                assertTrue(app.screen(), app.waitFor { app.server.im.online(agent.uid) })
                b.writeToSupport("怎么充值")
                app.click("main_cus")
                // Both customers must be listed in the tab before Ann's row is opened.
                assertTrue(app.screen(), app.scrollTo("怎么充值"))
                assertTrue(app.screen(), app.scrollTo("我的订单还没到"))
                app.clickText("我的订单还没到")
                assertTrue(app.screen(), app.waitForScreen("CustomerServiceChatActivity"))
                app.settle()
                // The chat's title names the customer.
                assertEquals(app.screen(), ann.uid, (app.view("tv_title") as? TextView)?.text?.toString())
                app.type("edit_text", "已为您查询")
                app.click("emotion_send")
                // True only if a session received a support message on that path whose content is
                // exactly the agent's reply.
                val answered = { s: PeerSession -> s.received.any { it.first == "/message/sendMessageToSupport" && it.second.getString("content") == "已为您查询" } }
                assertTrue(app.screen(), app.waitFor { answered(a) })
                // Checked once, without waiting, and only after Ann's copy arrived; a copy to Ben
                // would fail here with his received list as the message.
                assertFalse(b.received.toString(), answered(b))
                app.click("iv_back")
                assertTrue(app.screen(), app.waitForScreen(AppDriver.HOME))
            }
        }
    }

    /** A message to the support contact (LoginManage.customerServiceInfo) as SupportChatActivity.sendResultToServer sends it. */
    private fun PeerSession.writeToSupport(text: String) = publish("/message/sendMessageToSupport", JSONObject()
        .fluentPut("fromId", uid).fluentPut("toId", "2019050811180000").fluentPut("msgType", "12").fluentPut("contentType", "1")
        .fluentPut("id", System.currentTimeMillis().toString()).fluentPut("contentFormat", "").fluentPut("content", text)
        .fluentPut("translation", "").fluentPut("customImg", "").fluentPut("customName", uid).fluentPut("imLan", "zh-CN"))
}
