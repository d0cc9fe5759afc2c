/*
 * Receives a playback result flag. On false it shows the R.string.语音播报失败 text as a toast on the
 * main thread and turns the activity's animation off; on true it does nothing.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AutoDialogueActivityInitListenerBottomTtsClosure(private val activity: AutoDialogueActivity) :
    (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (!it) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.getString(R.string.语音播报失败).toastNative(activity)
            }

            // This runs at once on the calling thread, without waiting for the toast coroutine to
            // run.
            activity.isStartAnimation(false)
        }
    }

}
