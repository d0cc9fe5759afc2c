/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it runs.
 */
package com.mirevel.baiguotong.modules.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun specialDefaultViewModelFactory(it: ComponentActivity): () -> ViewModelProvider.Factory {
    return {
        it.defaultViewModelProviderFactory
    }

}
