/*
 * Runs a once-per-second elapsed-time counter on a Handler bound to the creating thread's looper
 * and pushes each formatted value to SimluTimepieceWidgetProvider through an explicit
 * SET_TIME_ACTION broadcast. Each start command cancels any pending tick and starts again without
 * resetting the count; stopTimer pauses it, and clearTimer pauses, zeroes it and sends "00:00:00".
 * The static instance lets other code call these methods while the service runs.
 */
package com.mirevel.baiguotong.service

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.IBinder

import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.widget_provider.SimluTimepieceWidgetProvider

/**
 * getInstance returns the instance the system has created and attached a context to, so
 * packageName and sendBroadcast work on it; it is null while the service is not running.
 */
class SimluTimeService constructor() : Service() {
    /**
     * Elapsed milliseconds, raised by 1000 per tick; only clearTimer resets it.
     */
    private var time: Long = 0

    companion object {
        private var mSimluTimeService: SimluTimeService? = null
        fun getInstance(): SimluTimeService? {
            synchronized(this) {
                return mSimluTimeService
            }
        }
    }

    fun startTimer() {
        // The first tick fires almost at once and adds a second, so time reaches 1000 right after
        // starting.
        handler.postDelayed(timerTask, 1)
    }

    fun stopTimer() {
        handler.removeCallbacks(timerTask)
    }

    fun clearTimer() {
        handler.removeCallbacks(timerTask)
        time = 0
        val simluWidgetIntent = Intent()
        simluWidgetIntent.action = SimluTimepieceWidgetProvider.SET_TIME_ACTION
        simluWidgetIntent.component = ComponentName(
            packageName,
            SimluTimepieceWidgetProvider::class.java.name
        )
        simluWidgetIntent.putExtra(
            "Widget_Time",
            "00:00:00"
        )
        sendBroadcast(simluWidgetIntent)
    }

    private val handler = Handler()
    private val timerTask: Runnable = object : Runnable {
        override fun run() {
            time += 1000
            val simluWidgetIntent = Intent()
            simluWidgetIntent.action = SimluTimepieceWidgetProvider.SET_TIME_ACTION
            simluWidgetIntent.component = ComponentName(
                packageName,
                SimluTimepieceWidgetProvider::class.java.name
            )
            simluWidgetIntent.putExtra(
                "Widget_Time",
                SystemUtil.formatDate2(time)
            )
            sendBroadcast(simluWidgetIntent)
            // Rescheduling itself keeps the loop going until removeCallbacks is called.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        synchronized(SimluTimeService) {
            mSimluTimeService = this
        }
    }

    override fun onDestroy() {
        synchronized(SimluTimeService) {
            if (mSimluTimeService === this) {
                mSimluTimeService = null
            }
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //重新启动计时器
        handler.removeCallbacks(timerTask)
        startTimer()
        return super.onStartCommand(intent, flags, startId)
    }
}
