/*
 * Returns the activity's view-model store, read only when invoked rather than at construction.
 */
package com.mirevel.baiguotong.modules.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SummaryStateActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
