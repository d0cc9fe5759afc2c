/*
 * Returns the activity's ViewModelStore, read fresh on each invocation rather than captured at
 * construction.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
     private val activity: ComponentActivity
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
