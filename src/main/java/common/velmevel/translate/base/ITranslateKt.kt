/*
 * Retries a release call after an IllegalStateException, up to ten attempts, and stops at the
 * first success. Other exception types skip the call entirely.
 */
@file:JvmName("ITranslateKt")

package common.velmevel.translate.base

import android.util.Log

inline fun  disposeCloseException(e: Exception, call:()->Unit){
    if (e is IllegalStateException) {
        var count = 0
        do {
            count++
            val result = runCatching {
                call.invoke() // 调用传入的方法体
            }
            Log.d("disposeCloseException","尝试再次释放 翻译器资源")
            if (result.isSuccess) break
        } while (count<10)
    }
}
