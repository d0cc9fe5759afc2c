/*
 * Supplies the activity's default view-model factory, read at call time rather than at
 * construction.
 */
package com.mirevel.baiguotong.modules.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SummaryStateActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
