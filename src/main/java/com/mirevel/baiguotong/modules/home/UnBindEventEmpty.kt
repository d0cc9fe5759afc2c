/*
 * Suspending function with an empty body; calling it does nothing.
 */
package com.mirevel.baiguotong.modules.home

suspend fun unBindEventEmpty() {
}
