/*
 * Returns the activity's default ViewModelProvider.Factory each time it is called, for code that
 * needs a view-model factory.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatGptActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val thisActivity = activity
        return thisActivity.defaultViewModelProviderFactory
    }
}
