/*
 * Updates the activity's live translation text in a coroutine scope and scrolls to the bottom when
 * the line count of that text changes.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.text.TextUtils
import android.util.Log
import com.mirevel.baiguotong.R
import kotlinx.coroutines.CoroutineScope

internal class BilingualActivityUpTextUIClosure(
    private val target: String,
    private val source: String,
    private val isFinal: Boolean,
    private val activity: BilingualActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("更新界面", "target==$target;;$source")

        // A final result clears the remembered target and shows the in-dialogue placeholder string
        // instead of text.
        if (isFinal) {
            activity.temporaryTarget = ""
            activity.binding.tvToTranslateSource.text = activity.getString(R.string.对话中)
        } else {
            // A target of "null", "..." or empty reuses the last real target, so the shown
            // translation does not blank out between partial results.
            val actualTarget = if (target == "null" || target == "..." || TextUtils.isEmpty(target)) {
                activity.temporaryTarget
            } else {
                activity.temporaryTarget = target
                target
            }
            activity.binding.tvToTranslateSource.text = "$source\n$actualTarget"
        }

        // Scrolls only when the line count differs from the stored count and the user is not
        // dragging the list. The new count is stored before scrolling.
        if (activity.line != activity.binding.tvToTranslateSource.lineCount && !activity.isDragRecyclerView) {
            activity.line = activity.binding.tvToTranslateSource.lineCount
            activity.moveBottom()
        }
    }
}
