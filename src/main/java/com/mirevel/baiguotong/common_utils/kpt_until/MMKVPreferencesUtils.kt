/*
 * Keeps one process-wide MMKV default instance that init must create before any typed put or get,
 * because those calls dereference it with !! and throw NullPointerException if it is still null.
 * Only removeKey and clearAll tolerate a missing instance. The getters without a default return
 * fixed fallbacks: null, -1, -1f, -1.0 or false. Custom objects can be stored two ways: as a Gson
 * JSON string through GsonTools, or through MMKV's own Parcelable encoding.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.os.Parcelable

import com.tencent.mmkv.MMKV

object MMKVPreferencesUtils {
    /**
     * Stays null until init runs; the null check in init keeps repeated calls from initializing
     * again.
     */
    private var mmkv: MMKV? = null

    fun init(context: Context) {
        if (mmkv == null) {
            MMKV.initialize(context)
            mmkv = MMKV.defaultMMKV()
        }
    }

    /**
     * 按值的类型写入，不支持的类型返回false
     */
    fun put(key: String, value: Any?): Boolean {
        // Picks the encode overload from the runtime type. A null value, or a type such as Short,
        // Char or Parcelable, falls to else and returns false with nothing written. For example,
        // put("k", 3) is stored as an Int, while put("k", 3.toShort()) returns false.
        return when (value) {
            is String -> {
                mmkv!!.encode(key, value)
            }

            is Float -> {
                mmkv!!.encode(key, value)
            }

            is Boolean -> {
                mmkv!!.encode(key, value)
            }

            is Int -> {
                mmkv!!.encode(key, value)
            }

            is Long -> {
                mmkv!!.encode(key, value)
            }

            is Double -> {
                mmkv!!.encode(key, value)
            }

            is ByteArray -> {
                mmkv!!.encode(key, value)
            }

            else -> {
                false
            }
        }
    }

    fun removeKey(key: String) {
        // The safe call makes this a no-op before init, unlike the typed accessors.
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

    fun putString(key: String?, value: String?): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getString(key: String?): String? {
        return mmkv!!.decodeString(key, null)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return mmkv!!.decodeString(key, defaultValue)
    }

    fun putInt(key: String?, value: Int): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getInt(key: String?): Int {
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent key; use
        // the overload with a default when that matters.
        return mmkv!!.decodeInt(key, -1)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mmkv!!.decodeInt(key, defaultValue)
    }

    fun putLong(key: String?, value: Long): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getLong(key: String?): Long {
        return mmkv!!.decodeLong(key, -1)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return mmkv!!.decodeLong(key, defaultValue)
    }

    fun putFloat(key: String?, value: Float): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getFloat(key: String?): Float {
        return mmkv!!.decodeFloat(key, -1f)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return mmkv!!.decodeFloat(key, defaultValue)
    }

    fun putDouble(key: String?, value: Double): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getDouble(key: String?): Double {
        return mmkv!!.decodeDouble(key, -1.0)
    }

    fun getDouble(key: String?, defaultValue: Double): Double {
        return mmkv!!.decodeDouble(key, defaultValue)
    }

    fun putBoolean(key: String?, value: Boolean): Boolean {
        return mmkv!!.encode(key, value)
    }

    fun getBoolean(key: String?): Boolean {
        return mmkv!!.decodeBool(key, false)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return mmkv!!.decodeBool(key, defaultValue)
    }

    /*
     * 存取自定义对象
     */
    fun <T : Parcelable> putParcelable(key: String, t: T): Boolean {
        // The JSON is stored as an ordinary string under the key, so getString returns the raw
        // JSON.
        val value = GsonTools().toJson(t)
        return putString(key, value)
    }

    fun <T : Parcelable?> getParcelable(key: String, tClass: Class<T>?): T {
        val value = getString(key)
        // Reads back the JSON string written by putParcelable and parses it into tClass.
        return GsonTools().fromJson(value, tClass)
    }

    /*
     * 利用mmkv存取parcelable数据
     */
    fun <T : Parcelable> putParcelableCode(key: String, t: T): Boolean {
        // Uses MMKV's native Parcelable encoding rather than JSON, so read it back with
        // getParcelableCode.
        return mmkv!!.encode(key, t)
    }

    fun <T : Parcelable?> getParcelableCode(key: String, tClass: Class<T>?): T? {
        return mmkv!!.decodeParcelable(key, tClass)
    }

}
