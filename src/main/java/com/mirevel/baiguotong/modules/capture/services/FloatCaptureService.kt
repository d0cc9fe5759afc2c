/*
 * Keeps a WindowLayoutView overlay for one session and relays its buttons and EventBus traffic.
 * onStartCommand stores the session id and screen type, then shows the overlay with a close
 * listener. That listener either posts "关闭" and stops the service, or brings the translating
 * screen back through backToScreen. Refresh events redraw the stored session's records, and a
 * balance event reuses the same return path. A FinishCaptureEvent or onDestroy removes the window.
 */
package com.mirevel.baiguotong.modules.capture.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.views.WindowLayoutView
import com.mirevel.baiguotong.modules.capture.model.FinishCaptureEvent
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity
import com.mirevel.baiguotong.modules.dialogue.BilingualActivity
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 同传悬浮窗: shows the session's records ("sessionId", "mLxService") in a window over other apps
 * while the translating screen is in the background. The float icon returns to that screen
 * ("isType" Auto: auto dialogue, bili: bilingual, otherwise capture) and translation goes on;
 * the close button ends it ("关闭"); a used-up balance sends the user back with "余额不足".
 */
class FloatCaptureService : Service() {
    private var windowLayoutView: WindowLayoutView? = null
    /**
     * Kept across starts: a start without "sessionId" reuses the previous id, and while it is
     * empty refresh events are ignored.
     */
    private var sessionId = ""
    /**
     * Unlike sessionId, overwritten on each start, so a start without "isType" falls back to the
     * capture screen.
     */
    private var isType: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Built once per service instance and reused by every start.
        windowLayoutView = WindowLayoutView(this)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sessionId = intent?.getStringExtra("sessionId") ?: sessionId
        isType = intent?.getStringExtra("isType")
        val lxService = intent?.getStringExtra("mLxService") ?: ""
        // A window that cannot be shown is only logged; the service stays started without an
        // overlay.
        try {
            windowLayoutView?.showFloatView(lxService, sessionId, object : WindowLayoutView.CloseLayoutViewListener {
                override fun close(close: Int) {
                    // Any value other than constant_1 is taken as a request to return to the
                    // screen.
                    if (close == MMKVConstant.constant_1) {
                        EventBus.getDefault().post(FloatServiceEvent("关闭"))
                        stopSelf()
                    } else {
                        backToScreen("切换到同传界面,继续翻译")
                    }
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "showFloatView: ${e.message}")
        }
        return START_NOT_STICKY
    }

    private fun backToScreen(msg: String) {
        val screen = when (isType) {
            "Auto" -> AutoDialogueActivity::class.java
            "bili" -> BilingualActivity::class.java
            else -> CaptureTranslateActivity::class.java
        }
        // NEW_TASK lets a service start an activity; REORDER_TO_FRONT brings an existing instance
        // forward instead of adding another.
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        // The reason reaches the screen as a FloatServiceEvent after it has been brought forward.
        EventBus.getDefault().post(FloatServiceEvent(msg))
    }

    @Subscribe
    fun onRefreshData(event: RefreshFloatServiceDataEvent) {
        if (sessionId.isNotEmpty()) windowLayoutView?.refreshData(sessionId)
    }

    /**
     * 0: the balance is used up; -4: translation paused because nothing was recognised.
     */
    @Subscribe
    fun onTimeEvent(event: FloatServiceTimeEvent) {
        // Any other value is ignored.
        when (event.msg) {
            0L -> backToScreen("余额不足")
            -4L -> ToastUtil.showShort(this, R.string.识别无响应)
        }
    }

    @Subscribe
    fun onFinishCaptureEvent(event: FinishCaptureEvent) {
        stopSelf()
    }

    override fun onDestroy() {
        try {
            // A failure here is only logged, so unregistering and super.onDestroy still run.
            windowLayoutView?.destroyWindow()
        } catch (e: Exception) {
            Log.e(TAG, "destroyWindow: ${e.message}")
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "FloatCaptureService"
    }
}
