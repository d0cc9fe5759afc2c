/*
 * On a false success flag, shows the playback-failure string as a native toast; on true, nothing
 * happens.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 语音播放失败回调 */
internal class TalkActivityInitListenerToTtsClosure(private val activity: TalkActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            // Launching on Dispatchers.Main in the activity's lifecycle scope keeps the toast on
            // the main thread for any caller.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.getString(R.string.语音播报失败).toastNative(activity)
            }
        }
    }
}
