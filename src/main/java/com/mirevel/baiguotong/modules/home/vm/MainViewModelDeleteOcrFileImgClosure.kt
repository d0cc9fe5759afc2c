/*
 * Deletes the directory at the given path through FileConvertUntil when run as a suspend action.
 */
package com.mirevel.baiguotong.modules.home.vm

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the directory holding OCR images.
 */
internal class MainViewModelDeleteOcrFileImgClosure(
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            FileConvertUntil.deleteFileDirectory(path)
        } catch (e: Exception) {
            // A failed deletion is only printed, so the caller never learns of it.
            e.printStackTrace()
        }
    }
}
