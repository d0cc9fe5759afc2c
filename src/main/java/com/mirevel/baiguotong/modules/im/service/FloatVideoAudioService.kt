/*
 * Foreground service that owns the floating call window. onCreate builds a VideoAudioWindowView,
 * registers with the default EventBus and starts a foreground notification. Bound clients get the
 * service itself through MyBinder and drive the window with setTime, showFloatLay and
 * hideFloatLay. A tap on the window removes it and reopens an activity chosen by
 * setModifyCallPage, so that flag must be set before the tap. Unbinding and destruction both clear
 * RTCConfig.is_calling, and onDestroy also removes the window and unregisters from EventBus.
 */
package com.mirevel.baiguotong.modules.im.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.ActivityCompat

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.clone_video.CloneVideoEventBus
import com.mirevel.baiguotong.modules.im.RTC.RTCConfig
import com.mirevel.baiguotong.modules.im.ui.activity.MeetingTranslateActivity
import com.mirevel.baiguotong.modules.im.ui.activity.ModifyCallActivity

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FloatVideoAudioService : Service() {
    /**
     * Assigned in onCreate, so the ?. calls below do nothing only before that point.
     */
    private var windowLayoutView: VideoAudioWindowView? = null
    /**
     * Chooses which activity close() reopens; the default false leads to MeetingTranslateActivity.
     */
    private var isModifyCallPage = false
    private val binder = MyBinder()
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    fun setTime(time: String) {
        windowLayoutView?.upDataTextContent(time)
    }

    /**
     * VideoAudioWindowView skips the add when its root is already attached, so repeated calls show
     * one window and keep the first listener.
     */
    fun showFloatLay() {
        windowLayoutView?.showFloatView(object : VideoAudioWindowView.CloseLayoutViewListener {
            override fun close() {
                hideFloatLay()
                val intent = Intent()
                if (isModifyCallPage) {
                    intent.setClass(this@FloatVideoAudioService, ModifyCallActivity::class.java)
                } else {
                    intent.setClass(
                        this@FloatVideoAudioService,
                        MeetingTranslateActivity::class.java
                    )
                }

                // NEW_TASK is needed because the activity is started from a Service context rather
                // than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

        })
    }

    fun hideFloatLay() {
        windowLayoutView?.destroyWindow()
    }

    override fun onCreate() {
        super.onCreate()
        windowLayoutView = VideoAudioWindowView(this)
        // The guard avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        startRecordNotification()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        RTCConfig.is_calling = false
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        RTCConfig.is_calling = false
        windowLayoutView?.destroyWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            Log.d("悬浮窗", "创建了---EventBus")
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startRecordNotification() {
        Log.d("长时间不翻译", "添加后台服务000")
        // From Android 13 on, if POST_NOTIFICATIONS is not granted the method returns without
        // calling startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        // Gives an id from 1 to 9999, so it is never 0, which startForeground does not accept.
        val noId: Int = Random.nextInt(1, 10000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.后台录音服务)
            val des =
                String.format(resources.getString(R.string.建议保留该通知), resources.getString(R.string.appName))
            // Calling createNotificationChannel again with the same "RecordService" id reuses the
            // channel instead of adding a new one.
            val mChannel = NotificationChannel(
                "RecordService", name,
                NotificationManager.IMPORTANCE_LOW
            )
            mChannel.description = des
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(mChannel)
            val builder = Notification.Builder(
                this, "RecordService"
            )
                .setContentTitle(resources.getString(R.string.欢迎使用) + resources.getString(R.string.appName))
                .setContentText(des)
                .setSmallIcon(R.drawable.icon)
            startForeground(noId, builder.build())
        } else {
            // Before Android O there are no channels, so a bare Notification is passed.
            startForeground(noId, Notification())
        }
    }

    inner class MyBinder : Binder() {
        val service: FloatVideoAudioService
            get() = this@FloatVideoAudioService
    }

    fun setModifyCallPage(modifyCallPage: Boolean) {
        isModifyCallPage = modifyCallPage
    }

    @Subscribe
    fun upData(eventBus: CloneVideoEventBus) {

    }
}
