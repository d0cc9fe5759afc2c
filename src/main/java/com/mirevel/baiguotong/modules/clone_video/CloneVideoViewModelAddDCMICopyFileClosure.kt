/*
 * Runs a file copy as a suspend closure over a coroutine scope and returns the copy's Boolean
 * result.
 */
package com.mirevel.baiguotong.modules.clone_video

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil

import kotlinx.coroutines.CoroutineScope

internal class CloneVideoViewModelAddDCMICopyFileClosure(
    private val path: String,
    private val source: String
) : suspend (CoroutineScope) -> Boolean {

    /**
     * The scope argument is never used here.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return FileConvertUntil.copyFile(path, source)
    }
}
