/*
 * Updates the talk screen's two text views and mic buttons from a recognition result. The buttons
 * are shown only for a final result, and sourceState decides which view gets the source and which
 * gets the translation.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.text.TextUtils
import android.view.View
import kotlinx.coroutines.CoroutineScope

    class TalkActivityUpUIClosure(
        private val isFinal: Boolean,
        private val activity: TalkActivity,
        private val sourceState: Int,
        private val target: String?,
        private val source: String?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val binding = activity.binding
            if (isFinal) {
                binding.ivFrom.visibility = View.VISIBLE
                binding.ivTo.visibility = View.VISIBLE
            } else {
                binding.ivFrom.visibility = View.GONE
                binding.ivTo.visibility = View.GONE
            }

            if (sourceState == 1) {
                // If target is empty, the literal "null" or "...", the earlier text stays in
                // place. Source is always written.
                if (target != "null" && target != "..." && !TextUtils.isEmpty(target)) {
                    binding.tvTop.text = target
                }
                binding.tvBottom.text = source
            } else {
                binding.tvTop.text = source
                if (target != "null" && target != "..." && !TextUtils.isEmpty(target)) {
                    binding.tvBottom.text = target
                }

            }
        }
    }
