/*
 * String helpers: Base64 of UTF-8 bytes, a toast that drops repeats tracked through App.pair, and
 * bracket stripping.
 */
package com.mirevel.baiguotong.common_utils.extension

import android.content.Context
import android.widget.Toast
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.App
import java.util.Base64

fun String.encodeToBase64(): String {
    return Base64.getEncoder().encodeToString(toByteArray())
}

fun String.toastNative(context: Context, length: Int = Toast.LENGTH_LONG) {
    // Skip the same text shown again within 3 seconds
    if (App.pair.second == this) {
        // Example: "ok" shown at t=1000 and again at t=3500 is dropped; because App.pair is not
        // updated on a skip, a call at t=4100 shows it.
        if (System.currentTimeMillis() - App.pair.first < 3000) {
            return
        }
    }
    App.pair = Pair(System.currentTimeMillis(), this)
    Toast.makeText(context, this, length).show()
}

// Removes half-width and full-width bracketed parts
fun String.trimBracket(): String {
    // The match is non-greedy, so "a(b)c（d）" becomes "ac".
    return replace(Regex("\\(.*?\\)"), "").replace(Regex("（.*?）"), "")
}

//放拒绝权限的统一提示
fun refusePx(context: Context) {
    Toast.makeText(context, context.getString(R.string.拒绝权限统一提示), Toast.LENGTH_LONG).show()
}
