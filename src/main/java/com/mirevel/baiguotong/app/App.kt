/*
 * Application subclass that stores itself in instance when created and registers a receiver for
 * Bluetooth adapter and ACL connection events. Its companion holds process-wide values and one
 * IO-based coroutine scope. All of the launch helpers start their coroutines through that scope.
 */
package com.mirevel.baiguotong.app

import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import com.mirevel.baiguotong.modules.ar.server.BluetoothDeviceReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class App : BaiGuoTongApplication() {
    companion object {
        lateinit var instance: App

        /**
         * Set once, to the load time and an empty string, when the companion is first used.
         */
        var pair = Pair(System.currentTimeMillis(), "")

        private var mScope: CoroutineScope? = CoroutineScope(Dispatchers.IO)
        val scope: CoroutineScope
            get() {
                // The getter rebuilds the scope if it is null, so callers always get a scope.
                if (mScope == null) {
                    mScope = CoroutineScope(Dispatchers.IO)
                }
                return mScope!!
            }

        var dialTime: Long = System.currentTimeMillis()

        fun <T> launch(
            dispatcher: CoroutineDispatcher = Dispatchers.Default,//协程调度器,默认子线程
            action: suspend CoroutineScope.() -> T
        ): Job {
            // The dispatcher argument replaces the scope's IO dispatcher. The job is not a child
            // of the caller's coroutine, so cancelling the caller does not cancel it.
            return scope.launch(dispatcher) {
                action()
            }
        }

        /**
         * 子线程进行请求数据
         */
        fun <T> doActionInIO(action: suspend CoroutineScope.() -> T): Job {
            return launch(Dispatchers.IO, action)
        }

        /**
         * 主线程进行请求数据
         */
        fun <T> doActionInMain(action: suspend CoroutineScope.() -> T): Job {
            return launch(Dispatchers.Main, action)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line throws.
        instance = this
        addReceiver()
    }

    private fun addReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        registerReceiver(BluetoothDeviceReceiver(), intentFilter)
    }
}
