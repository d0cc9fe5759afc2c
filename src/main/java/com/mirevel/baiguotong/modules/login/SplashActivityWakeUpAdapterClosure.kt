/*
 * OpenInstall wake-up listener that only logs the received wake-up data under the OpenInstall tag.
 */
package com.mirevel.baiguotong.modules.login

import android.util.Log

import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

class SplashActivityWakeUpAdapterClosure : AppWakeUpAdapter() {

    override fun onWakeUp(appData: AppData) {
        Log.d("OpenInstall", "getWakeUp : wakeupData = $appData")
    }

}
