/*
 * Yields the activity's default ViewModelProvider.Factory, read from the activity each time the
 * producer is invoked rather than stored.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ShareGoodGiftActivityViewModelFactoryProducer(
    private val thisViewModels: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
