/*
 * Groups small helpers over the MMKVPreferencesUtils key-value store with a few pure checks that
 * test services, service names, device names and language codes against fixed lists. The
 * stored-state helpers work in pairs of writer and reader: accordDeviceName stores the connected
 * device name that the no-argument accordDevice checks read, setFirst and setBackend write flags
 * that isFirst and isBackend read under per-user keys, and savePexTimeAndKey records what
 * isSatisfySystemPex later checks. Generated identifiers are made on first request and stored so
 * later calls return the same value. Most string reads go through getStr, which returns its
 * default for a missing or empty value.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

object KVManage {
    fun autoService(autoLan: LxService): Boolean {
        // Compares by enum identity; autoServiceLan checks service names as strings and its list
        // has fewer entries than this one.
        return autoLan == LxService.HEADSET_ASR ||
                autoLan == LxService.BILINGUAL ||
                autoLan == LxService.DIL_AUTO ||
                autoLan == LxService.HEADSET_ASR_FREE ||
                autoLan == LxService.AI_TRANSLATE ||
                autoLan == LxService.DIALOGUE ||
                autoLan == LxService.BILINGUAL_DIALOGUE ||
                autoLan == LxService.MUTUAL_TRANSLATION
    }

    fun subTypeService(autoLan: LxService): Boolean {
        return autoLan == LxService.LIVE_NORMAL ||
                autoLan == LxService.LIVE_CHEAP ||
                autoLan == LxService.MUTUAL_TRANSLATION ||
                autoLan == LxService.AI_TRANSLATE
    }

    fun autoServiceLan(autoLan: String): Boolean {
        return autoLan == "HEADSET_ASR" ||
                autoLan == "BILINGUAL" ||
                autoLan == "DIL_AUTO" ||
                autoLan == "HEADSET_ASR_FREE" ||
                autoLan == "DIALOGUE" ||
                autoLan == "BILINGUAL_DIALOGUE"
    }


    fun hotLan(autoLan: String): Boolean {
        return autoLan == "AI_TRANSLATE" ||
                autoLan == "LIVE_NORMAL"||
                autoLan == "BILINGUAL"
    }

    fun accordDevice(deviceName:String?):Boolean{
        // A null name gives null from the safe call, and comparing with true turns that into
        // false; the match is a case-sensitive substring, so any longer name containing these
        // models also passes.
        return deviceName?.contains("iTour 19") == true || deviceName?.contains("iTour 80S") == true||
                deviceName?.contains("iTour 22 Pro") == true
    }
    fun accordDevice19(deviceName:String?):Boolean{
        return deviceName?.contains("iTour 19") == true || deviceName?.contains("iTour 80S") == true
    }

    fun accordDevice22(deviceName:String?):Boolean{
        return  deviceName?.contains("iTour 22 Pro") == true
    }

    /**
     * 存储蓝牙设备
     */
    fun accordDeviceName(deviceName: String?) {
        Log.d("蓝牙连接","存储设备名称 accordDeviceName--"+deviceName)
        // A null name is stored as an empty string, which getStr reads back as its default, so
        // every no-argument accordDevice check then returns false.
        save(MMKVConstant.CONNECT_DEVICE_Name, deviceName ?: "")
    }

    fun accordDevice19(): Boolean {
        val string = getStr(MMKVConstant.CONNECT_DEVICE_Name)
        return string.contains("iTour 19") || string.contains("iTour 80S")
    }

    fun accordDevice22(): Boolean {
        val string = getStr(MMKVConstant.CONNECT_DEVICE_Name)
        return string.contains("iTour 22 Pro")
    }

    /**
     * The names of the connected devices as accordDeviceName stored them, comma separated.
     */
    fun multiDeviceName(): String = getStr(MMKVConstant.CONNECT_DEVICE_Name)

    fun accordDevice():Boolean{
        val string = getStr(MMKVConstant.CONNECT_DEVICE_Name)
        return string.contains("iTour 19") || string.contains("iTour 80S") || string.contains("iTour 22 Pro")
    }



    /**
     * A missing country reads as the empty default, which is not "CN", so unknown country counts
     * as outside it.
     */
    private fun isNoCNCountry() = MMKVPreferencesUtils.getString("countryIp", "") != "CN"

    /**
     * Because && binds tighter than ||, a null user can only skip through the build flag, the
     * country or nothing; a non-null phone login in CN on a non-GOOGLE build with an empty mobile
     * and roleId "1" gives false.
     */
    fun isSkipBingPhonePage(currentUser: User?) =
        Config.GOOGLE || isNoCNCountry() || currentUser?.loginType == "Email" || currentUser != null && (!TextUtils.isEmpty(
            currentUser.mobile
        ) || currentUser.roleId != "1")


    /**
     * The key is the current MQTTHelper.uid, an underscore and the keyword, so each user keeps
     * separate flags and a uid change reads a different entry.
     */
    fun isFirst(keyWord: String, defaultValue: Boolean = true) =
        MMKVPreferencesUtils.getBoolean("${MQTTHelper.uid}_$keyWord", defaultValue)

    /**
     * The parameter is the value written, not a fallback.
     */
    fun setFirst(keyWord: String, defaultValue: Boolean = true) {
        MMKVPreferencesUtils.putBoolean("${MQTTHelper.uid}_$keyWord", defaultValue)
    }

    /**
     * Uses the same key scheme as isFirst, so the same keyword in both reads one entry, only with
     * a false default here.
     */
    fun isBackend(keyWord: String) =
        MMKVPreferencesUtils.getBoolean("${MQTTHelper.uid}_$keyWord", false)

    fun setBackend(keyWord: String, value: Boolean = true) {
        MMKVPreferencesUtils.putBoolean("${MQTTHelper.uid}_$keyWord", value)
    }

    fun getAndroidDeviceID(): String {
        // A random UUID is created on the first call and persisted, so the same id returns until
        // the store is cleared.
        var deviceID = getStr(MMKVConstant.deviceOaid)
        if (deviceID.isEmpty()) {
            deviceID = UUID.randomUUID().toString()
            MMKVPreferencesUtils.putString(MMKVConstant.deviceOaid, deviceID)
        }
        return deviceID
    }

    fun getMqttClientId(): String {
        var clientId = getStr(MMKVConstant.MqttClientId_uuid)
        if (clientId.isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            // The 36-character UUID keeps its length, with its four hyphens turned into
            // underscores.
            clientId = uuid.replace("-", "_")
            MMKVPreferencesUtils.putString(MMKVConstant.MqttClientId_uuid, clientId)
        }
        return clientId
    }

    fun isVpnTips(context: Context, keyWord: String): Boolean {
        // Returns true at most once per keyword: the flag is cleared on the first hit, and
        // VpnChecker is only consulted while the flag is still true.
        val frist = MMKVPreferencesUtils.getBoolean(keyWord, true)
        return if (frist && VpnChecker.isVpnUsed(context)) {
            MMKVPreferencesUtils.putBoolean(keyWord, false)
            true
        } else {
            false
        }
    }

    fun resetEligible() {
        // Sets these nine keys back to true, the default isVpnTips treats as not yet shown, so
        // each tip can appear once again.
        MMKVPreferencesUtils.putBoolean(MMKVConstant.FRIST_CHECK_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.SIMULTANEOUS_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.CALL_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.SPEECH_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.LISTEN_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.IM_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.VIDEO_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.ACROSS_VPN, true)
        MMKVPreferencesUtils.putBoolean(MMKVConstant.HARDWARE_VPN, true)

    }

    fun saveLoginType(loginType: String?) {
        MMKVPreferencesUtils.putString(MMKVConstant.LAST_LOGIN_TYPE, loginType)
    }

    fun lastLoginType(): String {
        // ifEmpty yields the same empty string, so the result always equals getStr.
        return getStr(MMKVConstant.LAST_LOGIN_TYPE).ifEmpty {
            ""
        }
    }


    fun save(keyWord: String, data: Any) {
        // How each value type is stored is left to MMKVPreferencesUtils.put.
        MMKVPreferencesUtils.put(keyWord, data)
    }

    fun saveBaseStr(keyWord: String, data: String) {
        MMKVPreferencesUtils.putString(keyWord, data)
    }

    fun getStr(keyWord: String, def: String = ""): String {
        // The store is read twice; null or empty gives the default, so a stored empty string
        // cannot be told apart from a missing key.
        return if (MMKVPreferencesUtils.getString(keyWord).isNullOrEmpty()) {
            def
        } else {
            MMKVPreferencesUtils.getString(keyWord)!!
        }

    }

    fun getInt(keyWord: String, def: Int = 0): Int {
        return MMKVPreferencesUtils.getInt(keyWord, def)
    }

    fun saveBaseDouble(keyWord: String, data: Double) {
        MMKVPreferencesUtils.putDouble(keyWord, data)
    }

    fun getDouble(keyWord: String, def: Double = 0.0): Double {
        return MMKVPreferencesUtils.getDouble(keyWord, def)
    }

    fun saveBaseBoolean(keyWord: String, data: Boolean) {
        MMKVPreferencesUtils.putBoolean(keyWord, data)
    }

    fun getBoolean(keyWord: String, def: Boolean = false): Boolean {
        return MMKVPreferencesUtils.getBoolean(keyWord, def)
    }


    fun isSatisfySystemPex(permissionType: PermissionType): Boolean {
        // With no stored time the default is now, making the difference near zero, so only the
        // first flag can make the result true.
        val time = MMKVPreferencesUtils.getLong(
            "${permissionType.name}_time",
            System.currentTimeMillis()
        )
        val first = MMKVPreferencesUtils.getBoolean("${permissionType.name}_First", true)
        // True on the first request or once more than MMKVConstant.oneDate milliseconds have
        // passed since savePexTimeAndKey ran.
        return if (first || System.currentTimeMillis() - time > MMKVConstant.oneDate) {
            true
        } else {
            false
        }
    }

    fun savePexTimeAndKey(permissionType: PermissionType) {
        MMKVPreferencesUtils.putLong(
            "${permissionType.name}_time",
            System.currentTimeMillis()
        )
        // After this, isSatisfySystemPex stays false for that permission until the interval
        // elapses.
        MMKVPreferencesUtils.putBoolean("${permissionType.name}_First", false)
    }

    fun isWorkingHours(): Boolean {
        val calendar = Calendar.getInstance()
        // The hour is taken in Shanghai time whatever the device zone; 9..21 is inclusive, so
        // 09:00 through 21:59 counts.
        calendar.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        return (hour in 9..21)
    }
    fun translateSize():Int{
        // Falls back to 16 when no size has been saved.
        return getInt(MMKVConstant.translation_text_size,16)
    }
    fun sourceSize():Int{
        return getInt(MMKVConstant.original_text_size,16)
    }
    fun translateColor():String{
        // The elvis covers a null return from the store, so the default colour always comes back.
        return MMKVPreferencesUtils.getString(MMKVConstant.translation_text_color,"#0000ff") ?: "#0000ff"
    }
    fun sourceColor():String{
        return MMKVPreferencesUtils.getString(MMKVConstant.original_text_color,"#000000") ?: "#000000"
    }
    fun  isShowOriginalText():Boolean{
        return getBoolean(MMKVConstant.show_original,true)
    }

    fun isDouBaoOneLanguage(code: String): Boolean {
        val languages = setOf("zh", "en", "ko", "ja","fr","es","pt","id","ru","ms")
        // Matches by case-insensitive substring, so "zh-CN" or "EN_us" pass because they contain a
        // listed code.
        return languages.any { code.contains(it, ignoreCase = true) }
    }

    fun autoField(id:Int):Boolean{
        return id == 31 || id == 61 || id == 42 || id == 62
    }

}
