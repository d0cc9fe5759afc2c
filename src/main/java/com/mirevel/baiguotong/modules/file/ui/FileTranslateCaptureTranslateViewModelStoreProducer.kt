/*
 * Returns the activity's own ViewModelStore when invoked, so view models obtained through it are
 * scoped to that activity.
 */
package com.mirevel.baiguotong.modules.file.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class FileTranslateCaptureTranslateViewModelStoreProducer(private val activity:ComponentActivity): Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
