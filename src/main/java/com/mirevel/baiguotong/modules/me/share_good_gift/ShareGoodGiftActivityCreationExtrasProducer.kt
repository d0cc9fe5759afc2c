/*
 * Supplies CreationExtras for view model creation: the caller's producer is used when present and
 * returns non-null, otherwise the activity's default extras.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ShareGoodGiftActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?, private val thisViewModels: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
