/*
 * Decides whether offline translation between two language codes can start, and posts the answer
 * to model.isCheckResource. It looks up both codes in the offline resource table and requires each
 * download to be complete. It unpacks each model unless it is already marked unpacked. For pairs
 * that isLanguageVs rejects, it also unpacks the Google resources for both codes.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelCheckResourceClosure(
    private val textFromCode: String,
    private val textToCode: String,
    private val model: OfflineListenerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val resourceFrom = CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode)
        val resourceTo = CommonDbManager.db.offlineResources.checkOfflineResources(textToCode)

        // A missing row for either code ends the check with false before the loading indicator is
        // shown, so these early returns need no hideLoading.
        if (resourceFrom == null || resourceTo == null) {
            model.isCheckResource.postValue(false)
            return
        }

        if (resourceFrom.downFilePath.isNullOrEmpty()) {
            model.isCheckResource.postValue(false)
            return
        }

        // From here on, every return first calls hideLoading, which pairs it with this
        // showLoading.
        model.showLoading()
        // A download counts as finished only when state is 2 and the stored size equals the
        // downloaded size.
        if (resourceFrom.state != 2 || resourceFrom.size != resourceFrom.downSize) {
            model.isCheckResource.postValue(false)
            model.hideLoading()
            return
        }

        Log.d(model.TAG,"--开始解压From文件---")
        // A zipSuccessState of 1 skips the unpack, and any other value runs checkModelDownSuccess
        // for this resource.
        var zipFromResult = if (resourceFrom.zipSuccessState==1) true else model.checkModelDownSuccess(textFromCode, resourceFrom)
        if (!zipFromResult) {
            Log.d(model.TAG,"--From文件解压失败---")
            model.isCheckResource.postValue(false)
            model.hideLoading()
            return
        }
        if (resourceTo.state != 2 || resourceTo.size != resourceTo.downSize) {
            model.isCheckResource.postValue(false)
            model.hideLoading()
            return
        }
        Log.d(model.TAG,"--开始解压to文件---")
        // The unpack check is passed textToCode here, so the To resource is
        // checked under its own language code.
        var zipTo = if (resourceTo.zipSuccessState==1) true else model.checkModelDownSuccess(textToCode, resourceTo)
        if (!zipTo) {
            Log.d(model.TAG,"--to文件解压失败---")
            model.isCheckResource.postValue(false)
            model.hideLoading()
            return
        }

        val vsLan = OfflineLanUtils.isLanguageVs(false,textFromCode, textToCode)
        if(vsLan){
            model.isCheckResource.postValue(true)
            model.hideLoading()
            return
        }

        // Both calls run before their results are combined, so the To resource is unpacked even
        // when the From one fails.
        val zipFromResult2 = model.zipGoogleResource(textFromCode)
        val zipTo2 = model.zipGoogleResource(textToCode)

        Log.d(model.TAG,"google解压路径-->zipFromResult==$zipFromResult2;;;-->zipTo=$zipTo2")
        val checkResult = (zipTo2 && zipFromResult2)
        model.isCheckResource.postValue(checkResult)
        model.hideLoading()
    }
}
