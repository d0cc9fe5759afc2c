/*
 * Deletes the directory at path inside a coroutine; any exception is printed and swallowed, so a
 * failed delete never reaches the caller.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelDeleteFileClosure(
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            FileConvertUntil.deleteFileDirectory(path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
