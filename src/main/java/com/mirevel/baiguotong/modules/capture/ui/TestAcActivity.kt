/*
 * Logs each lifecycle callback it overrides under one tag, always after calling the superclass,
 * and otherwise only sets its layout. On launch, logcat shows the order in which the system calls
 * them, for example onCreate, onStart, onResume. onConfigurationChanged runs only when the
 * manifest declares the changed configuration as handled; otherwise the activity is recreated and
 * the destroy and create callbacks are logged instead.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.mirevel.baiguotong.R

class TestAcActivity: AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView triggers onContentChanged, so that entry is logged before the onCreate
        // message.
        setContentView(R.layout.activity_test_ac)

        Log.d("生命周期","--->onCreate")

    }

    override fun onResume() {

        super.onResume()
        Log.d("生命周期","--->onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("生命周期","--->onSaveInstanceState")

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("生命周期","--->onConfigurationChanged")
    }

    override fun onNewIntent(intent: Intent) {
        // This runs only when an existing instance receives a new intent, which depends on the
        // launch mode or intent flags.
        super.onNewIntent(intent)

        Log.d("生命周期","--->onNewIntent")

    }

    override fun onContentChanged() {
        super.onContentChanged()
        Log.d("生命周期","--->onContentChanged")

    }

    override fun onStart() {
        super.onStart()
        Log.d("生命周期","--->onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d("生命周期","--->onStop")
    }

    override fun onPause() {
        super.onPause()
        Log.d("生命周期","--->onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("生命周期","--->onDestroy")
    }
}
