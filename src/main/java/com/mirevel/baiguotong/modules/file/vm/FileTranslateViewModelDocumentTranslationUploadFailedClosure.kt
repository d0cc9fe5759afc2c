/*
 * Shows a fixed short toast from a string resource when the document upload fails, using the
 * application context. The scope it receives is ignored.
 */
package com.mirevel.baiguotong.modules.file.vm

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class FileTranslateViewModelDocumentTranslationUploadFailedClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showShort(BaiGuoTongApplication.getInstance(), R.string.上传文件失败)
    }
}
