package com.mirevel.baiguotong.im

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Job 28: the support chat's robot answers a typed question from the FAQ (microsoftOpen/openAI type "0"). */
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
        val answer = app.server.im.faqAnswer("如何充值")!!
        assertTrue(app.screen(), app.waitFor { app.texts().any { answer in it } })
    }
}
