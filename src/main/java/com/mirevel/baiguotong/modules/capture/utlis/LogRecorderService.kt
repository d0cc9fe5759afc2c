/*
 * Keeps log capture running as a foreground service. It shows an ongoing notification on the
 * log_recorder_service channel and starts the shared logcat reader through LogRecorderUtils. The
 * channel is created in onCreate before the first startForeground call, and START_STICKY asks the
 * system to recreate the service after it is killed.
 */
package com.mirevel.baiguotong.modules.capture.utlis

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.mirevel.baiguotong.R

//实时记录程序日志
class LogRecorderService : Service() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        startForegroundServiceProperly()
    }

    /**
     * Repeated start requests only re-post the notification; startLogcat does nothing while the
     * reader thread is alive.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundServiceProperly()
        LogRecorderUtils.startLogcat()
        return START_STICKY
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }
    private fun startForegroundServiceProperly() {
        val notification: Notification = NotificationCompat.Builder(this, "log_recorder_service")
            .setContentTitle(getString(R.string.Logging_service))
            .setContentText(getString(R.string.Logging_service))
            .setSmallIcon(R.drawable.icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        startForeground(1, notification)
    }
    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26), so earlier versions skip
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "log_recorder_service",
                getString(R.string.Logging_service),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
