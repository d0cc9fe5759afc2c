/*
 * Receives media button broadcasts and forwards play and pause key presses to EventBus subscribers
 * as a MediaButtonEvent carrying the key code. Only ACTION_MEDIA_BUTTON intents with a KeyEvent
 * extra are examined, and only the down half of each press is posted, so one press yields one
 * event.
 */
package com.mirevel.baiguotong.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent

import com.mirevel.baiguotong.events.MediaButtonEvent

import org.greenrobot.eventbus.EventBus

class MediaButtonReceiver2 : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("蓝牙设备", "MediaButtonReceiver----" + intent?.action + "--")
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            val keyEvent = intent?.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
            val keyAction = keyEvent?.action
            Log.d("蓝牙设备", "---- AAA--keyAction==" + keyEvent?.action)
            if (keyEvent != null) {
                //仅在按下时处理
                if (keyAction == KeyEvent.ACTION_DOWN) {
                    val keyCode = keyEvent.keyCode
                    Log.d("蓝牙设备", "---- AAA--keyCode==" + keyEvent.keyCode)
                    // Other key codes, such as the play/pause toggle or next, are dropped; both
                    // branches post the same event type, so subscribers tell them apart by code.
                    when (keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PLAY -> {
                            EventBus.getDefault()
                                .post(MediaButtonEvent(keyEvent.keyCode))
                        }

                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            EventBus.getDefault()
                                .post(MediaButtonEvent(keyEvent.keyCode))
                        }
                    }
                }
            }
        }
    }
}
