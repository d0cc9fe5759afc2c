/*
 * Supplies CreationExtras for view-model creation in an activity, as a zero-argument function
 * object.
 */
package com.mirevel.baiguotong.modules.me

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LoadLocalSourceActivityCreationExtrasProducer(private val extrasProducer: (()-> CreationExtras?)?,private val thisViewModels: ComponentActivity) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Falls back to the activity's default extras when no producer was given or the producer
     * returned null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}
