/*
 * A coroutine body that refreshes the live translation text. Interim results show the source above
 * the target and keep the last usable target in temporaryTarget. A final result clears that cache
 * and shows a status string instead.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.text.TextUtils
import android.util.Log
import com.mirevel.baiguotong.R
import kotlinx.coroutines.CoroutineScope

internal class AutoDialogueActivityUpTextUIClosure(
    private val target: String?,
    private val source: String?,
    private val isFinal: Boolean,
    private val activity: AutoDialogueActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("更新界面", "target==$target;;$source")
        if (isFinal) {
            activity.temporaryTarget = ""
            activity.binding.tvToTranslateSource.text =
                activity.getString(R.string.对话中)
        } else {
            val target1 =
                if (target == "null" || target == "..." || TextUtils.isEmpty(target)) {
                    activity.temporaryTarget
                } else {
                    activity.temporaryTarget = target!!
                    target
                }

            activity.binding.tvToTranslateSource.text = "$source\n$target1"
        }
        // Scroll only when the line count changed and the list is not being dragged; storing the
        // new count prevents repeated moves for the same layout.
        if (activity.line != activity.binding.tvToTranslateSource.lineCount && !activity.isDragRecyclerView) {
            activity.line = activity.binding.tvToTranslateSource.lineCount
            activity.moveBottom()
        }
    }
}
