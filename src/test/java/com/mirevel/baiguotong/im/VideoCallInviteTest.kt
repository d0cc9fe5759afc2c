package com.mirevel.baiguotong.im

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.im.service.FloatVideoAudioService
import com.mirevel.baiguotong.start.AppDriver
import com.mirevel.baiguotong.start.StartRunner
import com.mirevel.baiguotong.translate.Microphone
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.concurrent.thread

/**
 * Job 15: a video call invitation through WhatsApp: the room is made, its link is handed over for sharing, the call screen
 * opens; the friend joins and their words show there as translated subtitles.
 */
@RunWith(StartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoCallInviteTest {
    @Test
    fun aWhatsAppVideoInviteOpensTheCallWithItsLink() = AppDriver { println("[screen] $it") }.use { app ->
        app.launch()
        shadowOf(app.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        assertTrue(app.screen(), app.signInBySms("13800138004"))
        app.settle()
        val caller = app.server.accounts.values.first { it.mobile?.endsWith("13800138004") == true }
        caller.quota[16] = 60L
        caller.balance = 10_000
        // The system creates the call's floating window service when the call screen binds it.
        app.bindable(FloatVideoAudioService::class.java)

        assertTrue(app.screen(), app.scrollTo(app.app.getString(R.string.视频通话)))
        app.clickText(app.app.getString(R.string.视频通话))
        assertTrue(app.screen(), app.waitForScreen("ChatChannelActivity"))
        app.clickText(app.app.getString(R.string.WhatsApp好友))
        assertTrue(app.screen(), app.waitForScreen("ShareIMActivity"))
        app.settle()
        app.click("rb_video")
        app.click("btn_share")
        app.settle()
        app.viewWithText(app.app.getString(R.string.去开启))?.let { app.clickText(app.app.getString(R.string.去开启)) }
        app.allowPermissions()
        assertTrue(app.screen(), app.waitForScreen("MeetingTranslateActivity", 40_000))
        val room = app.server.im.roomOf(caller.uid)!!
        val clip = app.app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(clip, clip.contains(room.getString("shareLink")))
        // The friend opens the link: their phone joins the call's channel (named by the caller's uid) and speaks.
        val friend = RtcEngine.createPeer(object : IRtcEngineEventHandler() {})
        Microphone().use { mic ->
            assertEquals(0, friend.joinChannel(null, caller.uid, "", 4242))
            assertTrue(app.screen(), app.waitFor { app.app.getString(R.string.好友已加入聊天) in app.toasts() })
            mic.say(100, 600)
            thread {
                val frame = ByteArray(640)
                repeat(150) { mic.readInByteArray(frame, 0, frame.size, true); friend.pushExternalAudioFrame(frame.clone(), 0) }
            }
            // The caller reads Chinese: the friend's English comes as a line and its translation.
            val subtitled = app.waitFor(20_000) { app.texts().any { it.startsWith("[zh] ") } }
            friend.leaveChannel()
            assertTrue(app.screen(), subtitled)
        }
    }
}
