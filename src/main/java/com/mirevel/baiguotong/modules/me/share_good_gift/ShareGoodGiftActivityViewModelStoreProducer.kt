/*
 * Returns the activity's ViewModelStore on each invocation, so view models created through it live
 * in that activity's store.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ShareGoodGiftActivityViewModelStoreProducer(
    private val thisViewModels: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
