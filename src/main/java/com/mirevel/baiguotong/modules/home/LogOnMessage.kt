/*
 * Logs the isVisible and messageIsVisible flags of a HomeMessageEvent under the onMessage tag,
 * then checks them against 1 and 0, also consulting Condition.isTwsConnectPari.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.hardpiece.event.HomeMessageEvent

suspend fun logOnMessage(event: HomeMessageEvent) {
    Log.d("onMessage", "   onMessage  " + event.isVisible.toString() + ";;;" + event.messageIsVisible)
    if (event.isVisible == 1 || (event.messageIsVisible == 1 && Condition.isTwsConnectPari())) {

    } else if (event.isVisible == 0 && (event.messageIsVisible == 0)) {

    }
}
