/*
 * Supplies the CreationExtras for a view model lookup, using the caller's producer when it returns
 * non-null and otherwise the activity's defaults.
 */
package com.mirevel.baiguotong.modules.listen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AsrListenerActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,private val activity: ComponentActivity):()-> CreationExtras{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
