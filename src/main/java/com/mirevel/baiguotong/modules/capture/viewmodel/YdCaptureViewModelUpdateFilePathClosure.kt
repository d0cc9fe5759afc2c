package com.mirevel.baiguotong.modules.capture.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程执行会话文件路径的更新 */
internal class YdCaptureViewModelUpdateFilePathClosure(
    private val sessionId: String,
    private val path: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; the update work lives in
     * YdCaptureViewModelUpdateFilePathStoreClosure and runs on the IO dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, YdCaptureViewModelUpdateFilePathStoreClosure(sessionId, path))
    }
}
