/*
 * Takes a speech playback result and, only when it failed, shows a failure toast and stops the
 * animation.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BilingualActivityInitListenerTtsClosure(private val activity: BilingualActivity) :
    (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            // The toast goes through lifecycleScope on Main, so it is cancelled rather than shown
            // once the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.getString(R.string.语音播报失败)
                    .toastNative(activity)
            }
            // Does not wait for the launched toast coroutine to run.
            activity.isStartAnimation(false)
        }
    }
}
