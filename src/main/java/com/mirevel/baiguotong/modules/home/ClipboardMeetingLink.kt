/*
 * Clears the clipboard, then starts the audio/video pre-check for a meeting link copied to the
 * clipboard.
 */
package com.mirevel.baiguotong.modules.home

import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log

class ClipboardMeetingLink(private val cm: ClipboardManager, private val activity: NewMainHomeActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        Log.d("web交互数据", "it：meetingLink;;$it")
        // 清空剪切板
        cm.setPrimaryClip(ClipData.newPlainText(null, null))
        runCatching {
            // The text after the last "mediaType=" must be a bare integer: "x?mediaType=2" gives
            // 2, and anything else throws and is only logged.
            val mediaType = it.substringAfterLast("mediaType=").toInt()
            activity.initPreAudioOrVideo(mediaType,it)
        }.onFailure {
            it.printStackTrace()
            Log.d("web交互数据", "onFailure;;${it.message}")
        }
    }
}
