/*
 * Returns a lambda that fetches the activity's ViewModelStore when invoked, not when created.
 */
package com.mirevel.baiguotong.modules.mall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun specialViewModelStore(it: ComponentActivity): () -> ViewModelStore {
    return {
        it.viewModelStore
    }
}
