/*
 * Clipboard callback that, for non-empty text, clears the clipboard and opens SpeechModeActivity
 * with the text as the "shareLink" extra; empty text is ignored and the clipboard is left
 * untouched.
 */
package com.mirevel.baiguotong.modules.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent

import com.mirevel.baiguotong.modules.mall.SpeechModeActivity

class ClipboardShareLink(private val cm: ClipboardManager,private val activity: NewMainHomeActivity) : Function1<String, Unit>{

    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            // 清空剪切板
            cm.setPrimaryClip(ClipData.newPlainText(null, null))
            activity.startActivity(Intent(activity, SpeechModeActivity::class.java).putExtra("shareLink", it))
        }
    }
}
