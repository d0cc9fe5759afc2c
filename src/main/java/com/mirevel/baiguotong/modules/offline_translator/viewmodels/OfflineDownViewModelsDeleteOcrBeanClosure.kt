/*
 * Deletes the downloaded OCR file, then stores a default OfflineOcrBean under OCR_BEAN in MMKV in
 * place of the deleted one. After that it posts true to modelsOcr and delete_success to
 * stateCodeTips.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineOcrBean
import com.mirevel.baiguotong.modules.offline_translator.beans.StateCode

import kotlinx.coroutines.CoroutineScope

internal class OfflineDownViewModelsDeleteOcrBeanClosure(
    private val ocrBean: OfflineOcrBean,
    private val viewModel: OfflineDownViewModels
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //删除
        FileConvertUntil.deleteFile(ocrBean.path)
        MMKVPreferencesUtils.putParcelable(MMKVConstant.OCR_BEAN, OfflineOcrBean())
        // postValue lets this block run off the main thread, and observers receive both values
        // later on the main thread.
        viewModel.modelsOcr.postValue(true)
        viewModel.stateCodeTips.postValue(StateCode.delete_success)
    }
}
