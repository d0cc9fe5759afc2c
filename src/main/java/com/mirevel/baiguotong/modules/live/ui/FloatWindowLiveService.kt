/*
 * Keeps a floating live-stream window on screen from a Service and drives it through EventBus
 * events. onCreate builds the WindowLayoutLiveView and registers for events. Each start command
 * stores the "liveId" extra and shows the window for that id. Refresh events reload data for the
 * stored id, and time events or the window's close callback open LiveViewerActivity. onDestroy
 * removes the window and unregisters, keeping registration paired.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import com.mirevel.baiguotong.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FloatWindowLiveService : Service() {

    private var windowLayoutView: WindowLayoutLiveView? = null
    /**
     * Zero means no live id has been received yet, and startDownTimeRefresh ignores refreshes
     * until a start command sets it.
     */
    private var liveId:Long=0
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        windowLayoutView = WindowLayoutLiveView(this)
        // The isRegistered check keeps a repeated registration from making EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun stopSelfServer() {
        val intent = Intent().apply {
            setClass(this@FloatWindowLiveService,LiveViewerActivity::class.java)
            // A Service is not an Activity context, so Android requires FLAG_ACTIVITY_NEW_TASK to
            // start an activity from it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            liveId = if (intent != null) intent.getLongExtra("liveId", 0) else null!!
            // The listener opens LiveViewerActivity whatever close code the window reports.
            windowLayoutView?.showFloatView(liveId, object : WindowLayoutLiveView.CloseLayoutViewListener {
                    override fun close(close: Int) {
                        if (close == MMKVConstant.constant_0) {
                            stopSelfServer()
                        } else {
                            stopSelfServer()
                        }
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe
    fun startDownTimeRefresh(event: RefreshFloatServiceDataEvent) {
        if (liveId != 0.toLong()){
            windowLayoutView?.refreshData(liveId)
        }
    }

    @Subscribe
    fun startDownTime(event: FloatServiceTimeEvent) {
        // A msg of 0 shows a toast before opening the viewer, a msg of 1 opens it without a toast,
        // and any other value does nothing.
        if (event.msg == 0L) {
            ToastUtil.showLong(BaiGuoTongApplication.getInstance(),R.string.你的免费直播体验已结束)
            stopSelfServer()
        } else if (event.msg == 1L) {
            stopSelfServer()
        }
    }


    override  fun onDestroy() {
        try {
            windowLayoutView?.destroyWindow()

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
