/*
 * Gives an Activity property a device identifier: the system ANDROID_ID, else the value stored
 * under "AndroidIdForOffline", else a new MQTTHelper.uid-UUID string that is stored for later
 * reads. Assignments to the property are discarded.
 */
package com.mirevel.baiguotong.delegate

import android.app.Activity
import android.provider.Settings
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import common.velmevel.util.SPUtil
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GetAndroidIdDelegate : ReadWriteProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String {
        var androidId = Settings.Secure.getString(
            thisRef.contentResolver, Settings.Secure.ANDROID_ID
        )
        // The key is the same one the Fragment delegate uses, so a value stored by either one is
        // read by both.
        if (androidId.isNullOrEmpty()) androidId =
            SPUtil.get("AndroidIdForOffline", "")
        if (androidId.isNullOrEmpty()) {
            androidId = "${MQTTHelper.uid}-${UUID.randomUUID()}"
            SPUtil.put("AndroidIdForOffline", androidId)
        }
        return androidId
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
    }
}
