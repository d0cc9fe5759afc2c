package com.mirevel.baiguotong.calls

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.translate.account
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Clone video: a clip from the device is queued, then done, and uses one of the month's quota; a third clip is refused after two. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloneVideoTest {
    @Test
    fun aPickedClipIsQueuedThenDoneAndAThirdIsRefusedAfterTwo() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        val calls = CallsState.of(app.server)
        calls.cloneVideoMillis = 3000
        calls.cloneVideoMonthlyTotal = 2
        val clip = File(app.app.cacheDir, "hello.mp4").apply { writeBytes(ByteArray(64 * 1024) { (it % 251).toByte() }) }
        MediaStoreStandIn.videos.add(clip to 30_000L)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        assertTrue(app.screen(), app.openTool(R.string.克隆视频, "CloneVideoActivity"))
        val quota = app.view("tvRecently") as TextView
        assertTrue(app.screen(), app.waitFor { quota.text.endsWith("0 2") })
        app.click("tvLocalVideo")
        app.settle()
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        app.settle()
        println("[clone] " + app.screen())
        app.tapText(app.app.getString(R.string.english)) // the target language, asked on the first visit
        fun pickTheClip() {
            assertTrue(app.screen(), app.waitForScreen("LoadLocalSourceActivity"))
            assertTrue(app.screen(), app.waitFor { app.view("ivSelect") != null })
            app.click("ivSelect")
            app.click("tvSelect")
            assertTrue(app.screen(), app.waitForScreen("CloneVideoActivity"))
        }
        pickTheClip()
        // The list is swiped to the clip's state, under its name and icons.
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.scrollTo(app.app.getString(R.string.正在排队上传)) })
        assertTrue(app.screen(), app.waitFor { quota.text.endsWith("1 2") })

        app.settle(3000)
        (app.view("smart_layout") as SmartRefreshLayout).autoRefresh() // the user pulls the list down
        assertTrue(app.screen(), app.waitFor(20_000) { app.scrollTo(app.app.getString(R.string.克隆成功)) })
        // The token has expired by the time the user, who allowed videos before, downloads the clip: it is saved all the same.
        app.account(PHONE).apply { accessToken = "expired"; previousAccessToken = null }
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        app.clickText(app.app.getString(R.string.去下载))
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.viewWithText(app.app.getString(R.string.去观看)) != null })
        assertTrue(File(app.app.filesDir, "downCloneVideo").listFiles()!!.single().readBytes().contentEquals(clip.readBytes()))

        // A second clip takes the month's last one; with both listed, a third is refused.
        app.click("tvLocalVideo")
        pickTheClip()
        assertTrue(app.screen(), app.waitFor { quota.text.endsWith("2 2") && (app.view("rcv") as RecyclerView).adapter?.itemCount == 2 })
        app.click("tvLocalVideo")
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.本月上传额度使用完了) in app.toasts() })
    }

    @Test
    fun theOnlyClipDeletedByALongPressLeavesTheList() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        val clip = File(app.app.cacheDir, "hello.mp4").apply { writeBytes(ByteArray(64 * 1024) { (it % 251).toByte() }) }
        MediaStoreStandIn.videos.add(clip to 30_000L)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        assertTrue(app.screen(), app.openTool(R.string.克隆视频, "CloneVideoActivity"))
        assertTrue(app.screen(), app.waitFor { (app.view("tvRecently") as TextView).text.endsWith("0 3") })
        app.click("tvLocalVideo")
        app.settle()
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        app.tapText(app.app.getString(R.string.english))
        assertTrue(app.screen(), app.waitForScreen("LoadLocalSourceActivity"))
        assertTrue(app.screen(), app.waitFor { app.view("ivSelect") != null })
        app.click("ivSelect")
        app.click("tvSelect")
        assertTrue(app.screen(), app.waitForScreen("CloneVideoActivity"))
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.scrollTo("hello.mp4") })

        // The user long-presses the row and confirms; the list, now empty, shows its empty view.
        app.longPress(app.viewWithText("hello.mp4")!!)
        app.tapText(app.app.getString(R.string.确认))
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.删除成功) in app.toasts() })
        assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.暂无数据) in app.texts() && "hello.mp4" !in app.texts() })
    }
}
