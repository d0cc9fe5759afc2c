package com.mirevel.baiguotong.im

import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 14: A finds B, adds them, writes 你好; it shows with its translation, and each has the other as a friend.
 * Then A makes a group with B and two more friends in the picker; it is listed under 群聊, and 你好 written
 * in it reaches B translated, and not a member who left. A renames it in its settings, and the new name stays.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImChatTest {
    @Test
    fun aFoundFriendGetsATranslatedMessage() = AppDriver { println("[screen] $it") }.use { app ->
        val b = app.registerUser("13900139000", "Bob", "en-US")
        b.preferences["directFriends"] = "1"
        val carol = app.registerUser("13900139001", "Carol", "ja-JP")
        val dan = app.registerUser("13900139002", "Dan", "ja-JP")
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138002"))
        app.settle()
        val a = app.server.accounts.values.first { it.mobile?.endsWith("13800138002") == true }
        // Carol and Dan add A, who lets anyone add them.
        a.preferences["directFriends"] = "1"
        for (c in listOf(carol, dan)) PeerSession(app.broker.url(), c.uid).use { it.publish("/friend/addFriend", JSONObject().fluentPut("friendId", a.uid)) }
        PeerSession(app.broker.url(), b.uid).use { bob ->
            openFriendSearch(app)
            searchFriends(app, b.userName)
            assertTrue(app.screen(), app.waitFor { app.viewWithText("Bob") != null })
            val row = generateSequence(app.viewWithText("Bob")!!.parent as android.view.View) { it.parent as? android.view.View }
                .first { app.viewIn(it, "btn_add") != null }
            app.tap(app.viewIn(row, "btn_add")!!)
            assertTrue(app.screen(), app.waitFor { app.server.im.friendsOf(b.uid).containsKey(a.uid) })
            assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))

            app.clickText(app.app.getString(R.string.好友))
            assertTrue(app.screen(), app.waitFor { app.viewWithText("Bob") != null })
            app.clickText("Bob")
            assertTrue(app.screen(), app.waitForScreen("DetailActivity"))
            app.click("btn_msg")
            assertTrue(app.screen(), app.waitForScreen("ChatNormalActivity"))
            app.settle()
            cancelNotificationTips(app)
            // The chat's title is the friend's name.
            assertTrue(app.screen(), (app.view("tv_title") as TextView).text.toString() == "Bob")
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

            // The group: in the chat's details A picks Carol and Dan (Bob is in it already); their avatars show.
            PeerSession(app.broker.url(), dan.uid).use { danApp ->
                app.click("iv_more")
                assertTrue(app.screen(), app.waitForScreen("ChatDetailActivity"))
                app.click("img_add")
                assertTrue(app.screen(), app.waitForScreen("ChooseFriendActivity"))
                // The picker's back arrow leaves it; A opens it again.
                app.click("iv_back")
                assertTrue(app.screen(), app.waitForScreen("ChatDetailActivity"))
                app.click("img_add")
                assertTrue(app.screen(), app.waitForScreen("ChooseFriendActivity"))
                for (name in listOf("Carol", "Dan")) {
                    assertTrue(app.screen(), app.scrollTo(name))
                    app.clickText(name)
                }
                assertTrue(app.screen(), app.waitFor { (app.view("rcv_selected") as RecyclerView).let { it.height > 0 && it.childCount >= 2 } })
                app.click("tv_right")
                assertTrue(app.screen(), app.waitFor { danApp.received.any { it.first == "/group/addGroup" } })
                assertTrue(app.screen(), app.waitForScreen("ChatNormalActivity"))
                cancelNotificationTips(app)
                // Dan leaves it.
                val groupId = danApp.received.first { it.first == "/group/addGroup" }.second.getJSONObject("content").getString("groupId")
                danApp.publish("/group/delGroupMember", JSONObject().fluentPut("groupId", groupId).fluentPut("friendIds", dan.uid).fluentPut("type", "0"))
                // The chat's back arrow leaves it.
                val chat = app.activity
                app.click("iv_back")
                assertTrue(app.screen(), app.waitFor { app.activity !== chat })
                // A finds it under 好友 → 群聊 and writes in it.
                repeat(6) {
                    if (app.activity?.javaClass?.simpleName != "HomeChatActivity") {
                        app.activity!!.onBackPressed()
                        app.settle(500)
                    }
                }
                assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
                app.clickText(app.app.getString(R.string.群聊))
                assertTrue(app.screen(), app.waitForScreen("GroupListActivity"))
                assertTrue(app.screen(), app.waitFor { app.texts().any { "Carol" in it } })
                app.clickText(app.texts().first { "Carol" in it })
                assertTrue(app.screen(), app.waitForScreen("ChatNormalActivity"))
                app.settle()
                cancelNotificationTips(app)
                app.type("edit_text", "你好")
                app.click("emotion_send")
                assertTrue(app.screen(), app.waitFor { bob.received.any { it.first == "/message/groupSendMessage" } })
                val heard = bob.received.first { it.first == "/message/groupSendMessage" }.second
                assertTrue(heard.toJSONString(), heard.getString("content") == "你好" && heard.getString("translation").contains("Hello", true))
                assertTrue(danApp.received.toString(), danApp.received.none { it.first == "/message/groupSendMessage" })

                // A renames the group in its settings; the new name stays when A comes back from the invite picker.
                app.click("iv_more")
                assertTrue(app.screen(), app.waitForScreen("GroupChatSettingActivity"))
                app.click("tv_group_name")
                assertTrue(app.screen(), app.waitFor { app.view("edit_content") != null })
                app.type("edit_content", "Trip")
                app.click("tv_sure")
                val groupName = { (app.view("tv_group_name") as? TextView)?.text?.toString() }
                assertTrue(app.screen(), app.waitFor { app.view("edit_content") == null && groupName() == "Trip" })
                val invite = app.app.getString(R.string.invite_friend)
                assertTrue(app.screen(), app.scrollTo(invite))
                app.clickText(invite)
                assertTrue(app.screen(), app.waitForScreen("ChooseFriendActivity"))
                app.click("iv_back")
                assertTrue(app.screen(), app.waitForScreen("GroupChatSettingActivity"))
                app.settle()
                assertTrue(app.screen(), groupName() == "Trip")
            }
        }
    }

    /** A scrolls the search results to their second page, then searches for Bob from the keyboard: Bob shows. */
    @Test
    fun aNewSearchAfterAnotherPageShowsItsFirstPage() = AppDriver { println("[screen] $it") }.use { app ->
        for (i in 1..21) app.registerUser("1390014%04d".format(i), "Tour$i", "en-US")
        app.registerUser("13900139000", "Bob", "en-US")
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138002"))
        app.settle()
        openFriendSearch(app)
        searchFriends(app, "Tour")
        assertTrue(app.screen(), app.waitFor { app.viewWithText("Tour1") != null })
        assertTrue(app.screen(), app.scrollUntil { app.viewWithText("Tour20") != null && !app.view("mRecyclerView")!!.canScrollVertically(1) })
        pullUpForMore(app)
        assertTrue(app.screen(), app.scrollUntil { app.viewWithText("Tour21") != null })
        searchFriends(app, "Bob")
        assertTrue(app.screen(), app.waitFor { (app.view("tv_name") as? TextView)?.text?.toString() == "Bob" })
    }

    /** A's search "Tour" fills exactly one page; pulling up for more finds nothing more, and the page's users stay listed. */
    @Test
    fun anEmptyNextPageKeepsTheListedUsers() = AppDriver { println("[screen] $it") }.use { app ->
        for (i in 1..20) app.registerUser("1390014%04d".format(i), "Tour$i", "en-US")
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138002"))
        app.settle()
        openFriendSearch(app)
        searchFriends(app, "Tour")
        assertTrue(app.screen(), app.scrollUntil { app.viewWithText("Tour20") != null && !app.view("mRecyclerView")!!.canScrollVertically(1) })
        pullUpForMore(app)
        app.settle(3000)
        assertTrue(app.screen(), app.scrollUntil { app.viewWithText("Tour1") != null })
    }

    /** On a Huawei phone, which hides disallowed names, A searches "Tour": Tour2 shows after the hidden Tourji. */
    @Test
    fun aHiddenNameLeavesTheRestOfThePage() = AppDriver { println("[screen] $it") }.use { app ->
        org.robolectric.shadows.ShadowBuild.setBrand("HUAWEI")
        app.registerUser("13900140001", "Tourji", "en-US")
        app.registerUser("13900140002", "Tour2", "en-US")
        app.launch()
        assertTrue(app.screen(), app.signInBySms("13800138002"))
        app.settle()
        openFriendSearch(app)
        searchFriends(app, "Tour")
        assertTrue(app.screen(), app.waitFor { app.viewWithText("Tour2") != null })
    }

    /** From the home screen: More, Chat, then the chat screen's search for friends. */
    private fun openFriendSearch(app: AppDriver) {
        app.clickText(app.app.getString(R.string.更多))
        app.clickText(app.app.getString(R.string.聊天))
        assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
        app.settle()
        app.click("tv_search")
        assertTrue(app.screen(), app.waitForScreen("SearchFriendActivity"))
    }

    /** At the end of the search results, drags the list up for the next page. */
    private fun pullUpForMore(app: AppDriver) {
        val list = app.view("refreshLayout")!!
        val t0 = SystemClock.uptimeMillis()
        val drag = { action: Int, dy: Float -> list.dispatchTouchEvent(MotionEvent.obtain(t0, SystemClock.uptimeMillis(), action, list.width / 2f, list.height * 0.9f - dy, 0)) }
        drag(MotionEvent.ACTION_DOWN, 0f); for (d in 1..20) drag(MotionEvent.ACTION_MOVE, d * 40f); drag(MotionEvent.ACTION_UP, 800f)
    }

    /** Types the key into the friend search and presses the keyboard's search action. */
    private fun searchFriends(app: AppDriver, key: String) {
        app.type("edit_search", key)
        (app.view("edit_search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Notifications were not allowed: each chat screen asks once to turn them on; the user cancels. */
    private fun cancelNotificationTips(app: AppDriver) {
        if (app.waitFor(3000) { app.view("tv_cancel") != null }) app.click("tv_cancel")
    }
}
