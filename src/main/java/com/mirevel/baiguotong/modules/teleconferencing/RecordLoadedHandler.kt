/*
 * Handles a loaded record: null only hides loading; otherwise the record and its selectPosition
 * are stored on the activity, listen mode resets the position to 0, and movePosition(-1, ...)
 * applies it.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

class RecordLoadedHandler(private val activity: RecordDetailActivity) : (TeleconferenceRecord?) -> Unit {
    override fun invoke(it: TeleconferenceRecord?) {
        if (it == null) {
            activity.vm.hideLoading()
            return
        }
        activity.record = it
        activity.currentPosition = activity.record?.selectPosition!!
        if (activity.isListen) {
            activity.currentPosition = 0
        }
        if (!activity.isAddStart) {
            activity.setAudioPlayer()
        }
        activity.movePosition(-1, activity.currentPosition)
    }
}
