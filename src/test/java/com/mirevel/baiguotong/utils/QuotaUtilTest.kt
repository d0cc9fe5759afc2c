/*
 * Checks QuotaUtil.getQuota against a local HTTP server that answers the quota path with a JSON
 * body whose data field is the current value of minutes. With 0.5 minutes left the call must show
 * a toast and start nothing; with 5 it must start the activity class it was given. The answer is
 * not there when getQuota returns, so each check goes through waitFor, which runs the main
 * looper's queued work between polls. The test points Config at the server before either call, and
 * it changes minutes before each call so that the next request reads the new value.
 */
package com.mirevel.baiguotong.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.mirevel.baiguotong.start.StartRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(StartRunner::class)
class QuotaUtilTest {
    /**
     * Read inside the handler at each request, so a change here reaches the next answer; for
     * example, "0.5" goes into the body as data "0.5".
     */
    private var minutes = "0"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/keymanager/getQuota") { exchange ->
            val body = """{"code":"0","msg":"","data":"$minutes"}""".toByteArray()
            // The length sent is the byte count of the encoded body, and the headers must go out
            // before the body is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response stream ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun theServiceOpensOnlyWithAMinuteLeft() {
        // Config holds global state, so these values stay set for any later code in the same
        // process.
        Config.TYPE = 1
        Config.customerUrl = "127.0.0.1:${server.address.port}/"
        // setup() takes the activity through create, start and resume so that it can start other
        // activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity)

        minutes = "0.5"
        QuotaUtil.getQuota(LxService.DIALOGUE, Activity::class.java, anchor)
        waitFor { ShadowToast.getLatestToast() != null }
        assertNull(shadowOf(activity).nextStartedActivity)

        // The first phase has already taken its toast, so this phase checks only for a started
        // activity.
        minutes = "5"
        QuotaUtil.getQuota(LxService.DIALOGUE, Activity::class.java, anchor)
        var started: android.content.Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so the first non-null
        // intent is saved in started; reading it again would give null.
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Activity::class.java.name, started!!.component!!.className)
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 5 seconds with 20 ms pauses, about 250 polls, before the test fails with
        // the message below.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main thread, so that results posted there can arrive
            // between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no answer from QuotaUtil")
    }
}
