/*
 * Exposes one process-wide MMKV key-value store through typed put and get calls. init must run
 * before any other call, since kv is lateinit and reading it earlier throws. Parcelables can be
 * stored two ways that do not mix: putParcelable and getParcelable go through Gson JSON strings,
 * while put and get with a Class use MMKV's own parcel encoding.
 */
package common.velmevel.util

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SPUtil {

  private lateinit  var kv: MMKV

  fun init(context: Context) {
    MMKV.initialize(context)
    kv = MMKV.defaultMMKV()
  }

  fun <T : Parcelable> putParcelable(key: String, t: T): Boolean{
    return putString(key, GsonTools().toJson(t))
  }

  fun<T: Parcelable> getParcelable(key: String, tClass: Class<T>?): T?{
    val string = getString(key)
    // An absent key gives a null string here, which Gson turns into a null result.
    return GsonTools().fromJson(string,tClass)
  }

  fun putString(key: String?, value: String?): Boolean{
     return kv.encode(key, value)
  }

  fun getString(key: String?): String? {
    return kv.decodeString(key, null)
  }

  fun put(key: String, value: Parcelable){
    kv.encode(key, value)
  }
  fun put(key: String, value: Long){
    kv.encode(key, value)
  }
  fun put(key: String, value: Int){
    kv.encode(key, value)
  }
  fun put(key: String, value: Boolean){
    kv.encode(key, value)
  }
  fun<T: Parcelable> get(key: String, tClass: Class<T>): T? {
    return kv.decodeParcelable(key, tClass)
  }
  fun put(key: String, value: String){
    kv.encode(key, value)
  }
  fun get(key: String, defaultValue: String?): String? {
    return kv.decodeString(key, defaultValue)
  }
  fun get(key: String,defaultValue: Long): Long {
    return kv.decodeLong(key, defaultValue)
  }
  fun get(key: String, defaultValue: Int): Int {
    return kv.decodeInt(key, defaultValue)
  }
  fun get(key:String, defaultValue: Boolean): Boolean {
    return kv.decodeBool(key, defaultValue)
  }
  fun remove(key: String){
    kv.remove(key)
  }
}
