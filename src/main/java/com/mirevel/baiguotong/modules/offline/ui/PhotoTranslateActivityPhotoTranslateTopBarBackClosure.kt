/*
 * Back-arrow handler that finishes the activity; the context must be a ComponentActivity, or the
 * cast throws.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import androidx.activity.ComponentActivity

internal class PhotoTranslateActivityPhotoTranslateTopBarBackClosure(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        (context as ComponentActivity).finish()
    }
}
