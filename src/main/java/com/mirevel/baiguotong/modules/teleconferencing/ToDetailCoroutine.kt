/*
 * Callable object that forwards to CloudRecordActivity.toDetail when invoked.
 */
package com.mirevel.baiguotong.modules.teleconferencing

internal class ToDetailCoroutine(
     private val activity: CloudRecordActivity
) {

    operator fun invoke() {
        activity.toDetail()
    }
}
