/*
 * Drives the moments feature end to end: sign-in, posting text with one picture, then a like and
 * two comments from the feed. The sign-in holds the app's screens until the MQTT login reply has
 * been logged. It then writes a small JPEG and registers a "media" content provider that lists it,
 * so the picture picker has something to show. Results are checked in two places: the server's
 * moments posts and likes, and the texts and views on screen. The provider must be set up before
 * the picker opens, and screensWait must be reset once the home screen is up.
 */
package com.mirevel.baiguotong.im

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.calls.MediaStoreStandIn
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.io.File

/** Job 30: a post with text and a picture shows in the feed; a like counts 1 and a comment shows under it, the newest comment on top. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MomentsTest {
    @Test
    fun aPostedMomentShowsInTheFeedWithItsLikeAndComment() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        // The MQTT login's reply is handled before the home opens, as when the home is slow to open.
        app.openCodeLogin()
        app.type("edit_tv_code", app.requestCode("13800138003"))
        // Stays true until a log line starting with "doLoginInfo: " appears; per the comment
        // above, this holds the home screen back until the login reply has been handled.
        app.screensWait = { ShadowLog.getLogs().none { it.msg.startsWith("doLoginInfo: ") } }
        app.click("login")
        assertTrue(app.screen(), app.waitForHome())
        // Reset so that later screens are not held.
        app.screensWait = { false }
        app.settle()
        val photo = File(app.app.cacheDir, "beach.jpg")
        // A 64×48 bitmap saved as a JPEG at quality 90 gives the picker a real image file.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaStoreStandIn.pictures.add(photo)
        // Registered after the file is added, so the provider under the "media" authority lists
        // it.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        app.clickText(app.app.getString(R.string.更多))
        app.clickText(app.app.getString(R.string.聊天))
        assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
        app.clickText(app.app.getString(R.string.动态))
        // img_right appears once the moments tab has loaded.
        assertTrue(app.screen(), app.waitFor { app.view("img_right") != null })
        // The user's own page shows its empty view while the user has posted nothing.
        app.click("img_left")
        assertTrue(app.screen(), app.waitForScreen("UserInfoActivity"))
        assertTrue(app.screen(), app.waitFor { app.activity!!.findViewById<View>(R.id.llEmpty).visibility == View.VISIBLE })
        // Finishing the page returns to HomeChatActivity without going through the back arrow.
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
        app.click("img_right")
        assertTrue(app.screen(), app.waitForScreen("AddMomentActivity"))
        app.type("edit", "今天天气很好")
        app.click("img_pic")
        app.settle()
        // The permission prompt's "去开启" button is clicked only if it shows.
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        assertTrue(app.screen(), app.waitForScreen("LoadLocalSourceActivity"))
        assertTrue(app.screen(), app.waitFor { app.view("ivSelect") != null })
        app.click("ivSelect")
        app.click("tvSelect")
        assertTrue(app.screen(), app.waitForScreen("AddMomentActivity"))
        app.click("ivRight")
        // Allows 30 seconds because the post is saved only after its picture has been sent.
        assertTrue(app.screen(), app.waitFor(30_000) { app.server.moments.posts.isNotEmpty() })
        val post = app.server.moments.posts.values.first()
        // "files/" in the saved post shows that the picture's stored path was recorded with the
        // text.
        assertTrue(post.toJSONString(), post.getString("content") == "今天天气很好" && post.toJSONString().contains("files/"))

        assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
        assertTrue(app.screen(), app.scrollTo("今天天气很好"))
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_like") != null })
        app.click("tv_like")
        // Calling toString on a null text gives "null", so this keeps waiting rather than
        // throwing.
        assertTrue(app.screen(), app.waitFor { (app.view("tv_like") as TextView?)?.text.toString() == "1" })
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_comment") != null })
        app.click("tv_comment")
        assertTrue(app.screen(), app.waitForScreen("PostDetailActivity"))
        app.type("edit_text", "真漂亮")
        app.click("emotion_send")
        assertTrue(app.screen(), app.waitFor { app.viewWithText("真漂亮") != null })
        app.activity!!.finish()
        assertTrue(app.screen(), app.waitForScreen("HomeChatActivity"))
        // The feed shows a comment as a name followed by ":" and the text, so only the ending is
        // matched.
        assertTrue(app.screen(), app.scrollUntil { app.texts().any { it.endsWith(":真漂亮") } })
        // The server's first likes entry must hold exactly one liker.
        assertEquals(1, app.server.moments.likes.values.first().size)
        // A second comment is the newest, so it shows above the first.
        assertTrue(app.screen(), app.scrollUntil { app.view("tv_comment") != null })
        app.click("tv_comment")
        assertTrue(app.screen(), app.waitForScreen("PostDetailActivity"))
        app.type("edit_text", "谢谢")
        app.click("emotion_send")
        assertTrue(app.screen(), app.waitFor {
            // When the list is missing, childCount == 2 is false; otherwise the first row must
            // read "谢谢". viewIn searches inside that row because every row has its own tv_content.
            val comments = app.view("rcv_comment") as RecyclerView?
            comments?.childCount == 2 && (app.viewIn(comments.getChildAt(0), "tv_content") as TextView?)?.text.toString() == "谢谢"
        })
    }
}
