/*
 * Shows the msg of a translation response as a long toast with the application context. The scope
 * argument is not used, so the caller decides the thread.
 */
package com.mirevel.baiguotong.modules.file.vm

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class FileTranslateViewModelDocumentTranslationMsgToastClosure(
    private val resp: ResponseResult<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(BaiGuoTongApplication.getInstance(), resp.msg)
    }
}
