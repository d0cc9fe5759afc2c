/*
 * When invoked, returns the activity's default ViewModelProvider.Factory, for use as the factory
 * producer when view models are created lazily.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShareLinkActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
