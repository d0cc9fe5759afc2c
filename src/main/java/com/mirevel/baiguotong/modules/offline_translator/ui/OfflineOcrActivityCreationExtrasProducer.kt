/*
 * Supplies CreationExtras for building ViewModels, taking the caller's producer when one is given
 * and otherwise the activity's defaults.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfflineOcrActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A null producer falls back to defaultViewModelCreationExtras, but a non-null producer's
     * result is always used, even if it holds no entries.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
