/*
 * Logs only the size of each list it receives, under a debug tag; the items themselves are not
 * read.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

internal object TalkActivityInitObserverLogSizeClosure : (List<RecordDetail>) -> Unit {
    override fun invoke(list: List<RecordDetail>) {
        Log.d("翻译过程", "刷新界面看看list大小 --->  ${list.size}")
    }
}
