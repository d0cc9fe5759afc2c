/*
 * Reads paired and connected device flags from MMKV-backed preferences, each defaulting to false
 * (or 0 for the broadcast sex value), and combines them into derived states. Nothing is cached:
 * every call reads storage again, so results follow whatever other code last wrote under these
 * keys.
 */
package com.mirevel.baiguotong.common_utils

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils

/**
 * 公共状态
 */
object Condition {

    fun isPariHeadset(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.PAIR_EARPHONES, false)

    fun isPariARGlasses(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_PAIR, false)

    fun isTwsHard(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.TWS_HARD, false)

    fun isPariBluetooth(): Boolean = isPariHeadset() || isPariARGlasses() || isTwsHard()

    fun isConnectBluetooth(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.CONNECT_DEVICE, false)

    fun isPariBroadcast(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.PAIR_BROADCAST, false)

    fun sexBroadcast(): Int = MMKVPreferencesUtils.getInt(MMKVConstant.BROADCAST_SEX, 0)
    /**
     * Both flags must be true; a stored connection with nothing paired gives false.
     */
    fun isConnectPari(): Boolean = isConnectBluetooth() && isPariBluetooth()
    fun realBroadcast(): Boolean = isConnectPari() && isPariBroadcast()
    private fun isPurchasePhone(): Boolean = MMKVPreferencesUtils.getBoolean(MMKVConstant.PURCHASE_PHONE, false)
    fun isOffline(): Boolean = isPariHeadset() || isPurchasePhone()
    fun isTwsConnectPari(): Boolean = isTwsHard() && isConnectBluetooth()
}
