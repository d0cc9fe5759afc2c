/*
 * Runs the floating call-translation window as a started service. onCreate builds the
 * WindowLayoutDialView and registers the service on EventBus. Each start command shows the float
 * view, and a close code of constant_1 sends the user back to DialTranslateActivity.
 * FloatServiceTimeEvent reports a low balance, and RefreshCallMsgEvent pushes new message lists
 * into the window. onDestroy tears down the window and unregisters.
 */
package com.mirevel.baiguotong.modules.voip.ui.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.ui.DialTranslateActivity
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 通话翻译悬浮窗
 *
 */

class DialTranslateService : Service() {
    private var  windowLayoutView: WindowLayoutDialView? = null

    override fun onCreate() {
        super.onCreate()
        windowLayoutView = WindowLayoutDialView(this)
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            Log.d("悬浮窗", "创建了---EventBus")
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Returning null makes the service start-only; it cannot be bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // This runs on every startService call, so each start calls showFloatView again on the
        // same view.
        windowLayoutView?.showFloatView(object : WindowLayoutDialView.CloseLayoutViewListener {
            override fun close(close: Int) {
                if (close == MMKVConstant.constant_1) {
                    stopSelfServer("回到界面")

                }
            }
        })

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 回到app
     */
    private fun stopSelfServer(msg: String) {
        Log.d("悬浮窗", "创建了---msg=$msg")
        val intent = Intent()
        intent.setClass(this, DialTranslateActivity::class.java)
        // NEW_TASK is required when an activity is started from a Service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        EventBus.getDefault().post(FloatServiceEvent(msg))
    }

    /**
     * 余额不足刷新
     */
    @Subscribe
    fun startDownTime(event: FloatServiceTimeEvent) {
        //关闭悬浮窗
        if (event.msg == 0L) {
            // A value of 0 returns to the app with the low-balance reason, 1 only shows a toast,
            // and any other value is ignored.
            stopSelfServer("余额不足")
        } else if (event.msg == 1L) {
            ToastUtil.showShort(this, R.string.余额不足自动切换提示)
        }

    }

    /**
     * 刷新翻译数据
     */
    @Subscribe
    fun startRefreshData(event: RefreshCallMsgEvent) {
        windowLayoutView?.refreshData(event.list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown errors are logged and swallowed so that destroying the service does not crash.
        try {
            windowLayoutView?.destroyWindow()
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
                .unregister(
                    this
                )
            Log.d("悬浮窗", "关闭了悬浮窗")
        } catch (e: Exception) {
            Log.d("悬浮窗", "关闭了悬浮窗 e==" + e.message)
            e.printStackTrace()
        }
    }


}
