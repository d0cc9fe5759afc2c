/*
 * Returns the activity's default view-model factory on every call, so the view model is built by
 * the activity's standard factory.
 */
package com.mirevel.baiguotong.modules.dialogue

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AutoDialogueActivityAutoDialogueViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
