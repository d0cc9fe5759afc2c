/*
 * Function object that works out CreationExtras on each invoke, caching nothing.
 */
package com.mirevel.baiguotong.modules.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供 ViewModel 的 CreationExtras，未指定时使用 Activity 默认值。
 */
class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        // The fallback applies only when extrasProducer itself is null; a non-null producer's
        // result is returned as it is.
        return (factoryPromise?.invoke()?: thisViewModels.defaultViewModelCreationExtras)
    }
}
