package com.mirevel.baiguotong.translate

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** AI chat (job 9): from the home's ChatGPT tool, a question is answered and a second one
 * after it, or with no balance the pay page opens. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatAiTest {
    private val phone = "13800138000"

    private fun AppDriver.ask(question: String, balance: Long) {
        launch()
        assertTrue(screen(), signInBySms(phone))
        account(phone).balance = balance
        settle()
        val tool = app.getString(R.string.ChatGPTAI)
        assertTrue(screen(), scrollTo(tool))
        clickText(tool)
        assertTrue(screen(), waitForScreen("ChatGptActivity"))
        settle()
        send(question)
    }

    private fun AppDriver.send(question: String) {
        type("message", question)
        click("send_message")
    }

    @Test
    fun helloGetsTheStreamedAnswer() = AppDriver().use { app ->
        app.ask("hello", 1000)
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.contains("You asked: \"hello\"") } })
        assertTrue(app.account(phone).balance < 1000)
        // send_message stays on screen under the answer, and takes a second question once the first is done.
        assertTrue(app.screen(), app.waitFor { app.view("send_message")?.isClickable == true })
        app.send("goodbye")
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.contains("You asked: \"goodbye\"") } })
    }

    @Test
    fun aSearchWithAWildcardListsTheQuestionWithItsText() = AppDriver().use { app ->
        app.ask("hello", 1000)
        assertTrue(app.screen(), app.waitFor { app.texts().any { it.contains("You asked: \"hello\"") } })
        app.click("ivRight")
        assertTrue(app.screen(), app.waitForScreen("SearchChatGptActivity"))
        // "_" stands for any one letter in the search, so "hell_" finds the question, which must show its text.
        app.type("edit_search", "hell_")
        assertTrue(app.screen(), app.waitFor { "hello" in app.texts() })
    }

    @Test
    fun withNoBalanceTheQuestionOpensThePayPage() = AppDriver().use { app ->
        app.ask("hello", 0)
        val recharge = app.app.getString(R.string.立即充值)
        assertTrue(app.screen(), app.waitFor { app.viewWithText(recharge) != null })
        app.clickText(recharge)
        assertTrue(app.screen(), app.waitForScreen("PayActivity"))
    }
}
