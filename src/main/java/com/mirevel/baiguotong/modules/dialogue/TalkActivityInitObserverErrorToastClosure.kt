/*
 * Looks up the string for the given resource id on the activity and shows it as a native toast;
 * the scope argument is not used.
 */
package com.mirevel.baiguotong.modules.dialogue

import com.mirevel.baiguotong.common_utils.extension.toastNative
import kotlinx.coroutines.CoroutineScope

/**
 * 用资源 ID 弹出 Toast
 */
internal class TalkActivityInitObserverErrorToastClosure(
    private val activity: TalkActivity,
    private val resId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getString(resId).toastNative(activity)
    }
}
