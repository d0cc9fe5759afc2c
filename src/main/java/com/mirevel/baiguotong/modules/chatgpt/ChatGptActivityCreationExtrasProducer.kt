/*
 * Supplies CreationExtras for a view-model lookup, calling the optional producer first and falling
 * back to the activity's default extras when it is missing or returns null.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatGptActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val thisActivity = activity
        return extrasProducer?.invoke()
            ?: thisActivity.defaultViewModelCreationExtras
    }
}
