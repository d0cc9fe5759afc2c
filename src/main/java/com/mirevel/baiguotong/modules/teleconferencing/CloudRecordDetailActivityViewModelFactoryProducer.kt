/*
 * Hands the activity's default ViewModelProvider.Factory to a view model lookup each time it is
 * invoked.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CloudRecordDetailActivityViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
