/*
 * Deletes the directory or file at path, printing and swallowing any exception so the calling
 * coroutine does not fail.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelDeleteFileClosure(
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
