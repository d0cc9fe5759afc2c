/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one is passed,
 * otherwise the activity's default creation extras.
 */
package com.mirevel.baiguotong.modules.file.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class FileTranslateCaptureTranslateCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)? = null,
                    private val activity:ComponentActivity):Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
