/*
 * Writes an unBindEvent debug log under the onMessage tag.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log

suspend fun unBindEventLog(){
    Log.d("onMessage", "unBindEvent")
}
