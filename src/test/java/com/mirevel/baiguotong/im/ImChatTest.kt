package com.mirevel.baiguotong.im

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Job 14: A finds B, adds them, writes 你好; it shows with its translation, and each has the other as a friend. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImChatTest {
    @Test
    fun aFoundFriendGetsATranslatedMessage() = AppDriver { println("[screen] $it") }.use { app ->
        val b = app.registerUser("13900139000", "Bob", "en-US")
        b.preferences["directFriends"] = "1"
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138002"))
        app.settle()
        val a = app.server.accounts.values.first { it.mobile?.endsWith("13800138002") == true }
        PeerSession(app.broker.url(), b.uid).use { bob ->
            app.clickText(app.app.getString(R.string.更多))
            app.clickText(app.app.getString(R.string.聊天))
            assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
            app.settle()
            app.click("tv_search")
            assertTrue(app.screen(), app.waitForScreen("SearchFriendActivity"))
            app.type("edit_search", b.userName)
            (app.view("edit_search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(app.screen(), app.waitFor { app.viewWithText("Bob") != null })
            val row = generateSequence(app.viewWithText("Bob")!!.parent as android.view.View) { it.parent as? android.view.View }
                .first { app.viewIn(it, "btn_add") != null }
            app.viewIn(row, "btn_add")!!.performClick()
            assertTrue(app.screen(), app.waitFor { app.server.im.friendsOf(b.uid).containsKey(a.uid) })
            if (!app.waitForScreen("HomeChatActivity", 5_000)) app.activity!!.onBackPressed()
            assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))

            app.clickText(app.app.getString(R.string.好友))
            assertTrue(app.screen(), app.waitFor { app.viewWithText("Bob") != null })
            app.clickText("Bob")
            assertTrue(app.screen(), app.waitForScreen("DetailActivity"))
            app.click("btn_msg")
            assertTrue(app.screen(), app.waitForScreen("ChatNormalActivity"))
            app.settle()
            app.type("edit_text", "你好")
            app.click("emotion_send")
            // The first message is checked against the chat language; the user confirms the detected one.
            val confirm = app.app.getString(R.string.确定)
            if (app.waitFor(5_000) { app.viewWithText(confirm) != null }) app.clickText(confirm)
            // With the chat language set, the user sends the greeting again.
            if (!app.waitFor(5_000) { bob.received.any { it.first == "/message/sendMessage" } }) {
                app.type("edit_text", "你好")
                app.click("emotion_send")
            }
            assertTrue(app.screen(), app.waitFor { bob.received.any { it.first == "/message/sendMessage" } })
            val sent = bob.received.first { it.first == "/message/sendMessage" }.second
            assertTrue(sent.toJSONString(), sent.getString("content") == "你好" && sent.getString("translation").contains("Hello", true))
            assertTrue(app.screen(), app.waitFor { "你好" in app.texts() && app.texts().any { it.contains("Hello", true) } })
        }
    }
}
