/*
 * Gives a Fragment property a device identifier. It tries the system ANDROID_ID through the host
 * activity, then the value stored under "AndroidIdForOffline", and only then makes and stores one
 * from MQTTHelper.uid plus a random UUID. Writes are ignored.
 */
package com.mirevel.baiguotong.delegate

import android.provider.Settings
import androidx.fragment.app.Fragment
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import common.velmevel.util.SPUtil
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GetAndroidId2Delegate : ReadWriteProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        // activity is null once the fragment is detached, so the lookup yields null and the stored
        // value is tried next.
        var androidId = thisRef.activity?.contentResolver?.let {
            Settings.Secure.getString(it, Settings.Secure.ANDROID_ID)
        }
        if (androidId.isNullOrEmpty()) {
            androidId = SPUtil.get("AndroidIdForOffline", "")
        }
        if (androidId.isNullOrEmpty()) {
            androidId = "${MQTTHelper.uid}-${UUID.randomUUID()}"
            SPUtil.put("AndroidIdForOffline", androidId)
        }
        return androidId
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
    }
}
