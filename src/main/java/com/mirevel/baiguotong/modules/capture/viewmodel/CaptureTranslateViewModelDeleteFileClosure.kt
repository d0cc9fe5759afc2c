/*
 * Deletes the file or directory at path, printing and absorbing any exception so the calling
 * coroutine continues.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateViewModelDeleteFileClosure(
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            FileConvertUntil.deleteFileDirectory(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
