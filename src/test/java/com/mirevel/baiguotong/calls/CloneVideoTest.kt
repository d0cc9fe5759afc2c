package com.mirevel.baiguotong.calls

import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.backend.CallsState
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/** Clone video: a clip from the device is queued, then done, and uses one of the month's quota. */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloneVideoTest {
    @Test
    fun aPickedClipIsQueuedThenDoneAndUsesOneOfTheMonthsQuota() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        assertTrue(app.screen(), app.signInBySms(PHONE))
        val calls = CallsState.of(app.server)
        calls.cloneVideoMillis = 3000
        val clip = File(app.app.cacheDir, "hello.mp4").apply { writeBytes(ByteArray(64 * 1024) { (it % 251).toByte() }) }
        MediaStoreStandIn.videos.add(clip to 30_000L)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")

        assertTrue(app.screen(), app.openTool(R.string.克隆视频, "CloneVideoActivity"))
        val quota = app.view("tvRecently") as TextView
        assertTrue(app.screen(), app.waitFor { quota.text.endsWith("0 3") })
        app.click("tvLocalVideo")
        app.settle()
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        app.settle()
        println("[clone] " + app.screen())
        app.tapText(app.app.getString(R.string.english)) // the target language, asked on the first visit
        assertTrue(app.screen(), app.waitForScreen("LoadLocalSourceActivity"))
        assertTrue(app.screen(), app.waitFor { app.view("ivSelect") != null })
        app.click("ivSelect")
        app.click("tvSelect")
        assertTrue(app.screen(), app.waitForScreen("CloneVideoActivity"))
        assertTrue(app.screen() + app.toasts(), app.waitFor { app.app.getString(R.string.正在排队上传) in app.texts() })
        assertTrue(app.screen(), app.waitFor { quota.text.endsWith("1 3") })

        app.settle(3000)
        (app.view("smart_layout") as SmartRefreshLayout).autoRefresh() // the user pulls the list down
        assertTrue(app.screen(), app.waitFor(20_000) { app.app.getString(R.string.克隆成功) in app.texts() })
    }
}
