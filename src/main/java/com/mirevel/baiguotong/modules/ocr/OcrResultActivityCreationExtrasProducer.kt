/*
 * Supplies CreationExtras for building a view model. A caller-given producer wins when it returns
 * non-null; otherwise the activity's default extras are used.
 */
package com.mirevel.baiguotong.modules.ocr

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OcrResultActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,private val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        var propertiesDelegate: CreationExtras? = null

        if (extrasProducer != null) {
            propertiesDelegate = extrasProducer.invoke()
            // A null result from the producer is handled the same as having no producer at all.
            if (propertiesDelegate != null) return propertiesDelegate

        }

        // Fall back to the activity's default extras
        propertiesDelegate = activity.defaultViewModelCreationExtras

        return  propertiesDelegate
    }
}
