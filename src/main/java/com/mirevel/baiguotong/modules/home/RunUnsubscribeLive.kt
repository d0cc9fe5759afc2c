/*
 * Blocks the calling thread until the suspending unsubscribeLive completes.
 */
package com.mirevel.baiguotong.modules.home

import kotlinx.coroutines.runBlocking

fun NewMainHomeActivity.runUnsubscribeLive() {
    runBlocking { unsubscribeLive() }
}
