/*
 * Checks whether the offline resources for the chosen language or language pair are downloaded and
 * unpacked, and publishes the result through isCheckResource. In ASR mode only the source language
 * is checked; otherwise both source and target are checked, plus the "google" small-offline
 * package for each side that is not English. A record counts as unpacked when zipSuccessState is
 * 1; otherwise checkModelDownSuccess is asked to finish it. The loading indicator is shown before
 * any unpacking and hidden before each later return.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager

/**
 * 检查资源
 */
internal suspend fun OfflineTranscribeViewModels.initResourceCheck(
    isAsr: Boolean, textFromCode: String?, textToCode: String?
) {
    if (isAsr) {
        // A null or empty code returns without posting anything, so observers keep whatever value
        // isCheckResource already held.
        if (textFromCode == null || textFromCode.isEmpty()) {
            return
        }
        val offlineFrom = CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode);
        if (offlineFrom == null) {
            isCheckResource.postValue(false);
            return
        }
        // The resource must be in state 2 and fully downloaded: for example, size 100 with
        // downSize 60 posts false.
        if (offlineFrom.state != 2 || offlineFrom.size != offlineFrom.downSize) {
            isCheckResource.postValue(false);
            return;
        }
        if (offlineFrom.zipSuccessState == 1) {
            isCheckResource.postValue(true);
            return;
        }
        showLoading();
        val fromBoolean = offlineFrom.let { checkModelDownSuccess(textFromCode, it) };
        isCheckResource.postValue(fromBoolean);
        hideLoading();
        return;
    } else {
        Log.d("离线下载--->>", "textFromCode===$textFromCode;;;textToCode===$textToCode")
        // If either code is null or empty, the function returns before any lookup and posts
        // nothing.
        if (textFromCode == null || textFromCode.isEmpty() || textToCode == null || textToCode.isEmpty()) {
            return
        }
        val offlineFrom = CommonDbManager.db.offlineResources.checkOfflineResources(textFromCode);
        val offlineTo = CommonDbManager.db.offlineResources.checkOfflineResources(textToCode);
        Log.d("离线下载--->>", "offlineTo===$offlineTo;;;offlineFrom===$offlineFrom")
        // A missing record on either side posts false before the loading indicator is shown, so
        // there is nothing to hide.
        if (offlineFrom == null || offlineTo == null) {
            isCheckResource.postValue(false);
            return;
        }
        showLoading();
        var fromBoolean = true;
        Log.d("离线下载--->>", "offlineFrom.state===${offlineFrom.state};;;offlineFrom.size===${offlineFrom.size};;;offlineFrom.downSize===${offlineFrom.downSize}")
        Log.d(TAG, "--开始解压From文件---");
        if (offlineFrom.zipSuccessState == 1) {
            fromBoolean = true;
        } else {
            fromBoolean = offlineFrom.let {
                checkModelDownSuccess(textFromCode, it)
            };
        }
        if (!fromBoolean) {
            Log.d(TAG, "--From文件解压失败---");
            isCheckResource.postValue(fromBoolean);
            hideLoading();
            return;
        }
        // An English source skips the google package; any other source must have a google record,
        // since its downFilePath is force-unwrapped.
        if (textFromCode != "en") {
            val googleSmallOfflineBeanFrom =
                CommonDbManager.db.smallOffline.getGoogleModel(textFromCode, "google");
            fromBoolean = zipGoogleResource(googleSmallOfflineBeanFrom?.downFilePath!!, textFromCode)
            if (!fromBoolean) {
                isCheckResource.postValue(fromBoolean);
                hideLoading();
                return;
            }
        }
        if (offlineTo.zipSuccessState == 1) {
            fromBoolean = true;
        } else {
            fromBoolean = offlineTo.let { checkModelDownSuccess(textToCode, it) };
        }
        if (!fromBoolean) {
            Log.d(TAG, "有道解压失败---")
            isCheckResource.postValue(fromBoolean);
            hideLoading();
            return;
        }
        Log.d(TAG, "有道解压成功---")
        // When isLanguageVs returns true for the pair, the target's google package is not unpacked
        // and the check succeeds.
        if (isLanguageVs(textFromCode, textToCode)) {
            isCheckResource.postValue(true);
            hideLoading();
            return
        }
        Log.d(TAG, "开始解压Google的BB---" + offlineTo.downFilePath)
        // 英文无需解压Google资源
        if (textToCode == "en") {
            isCheckResource.postValue(true);
            hideLoading();
            return;
        }
        val googleSmallOfflineBean =
            CommonDbManager.db.smallOffline.getGoogleModel(textToCode, "google");
        // A target that is not English needs its google record; if the record is absent, false is
        // posted.
        if (googleSmallOfflineBean == null) {
            isCheckResource.postValue(false);
            hideLoading();
            return;
        }
        val booleanGoogle = zipGoogleResource(googleSmallOfflineBean?.downFilePath!!, textToCode);
        isCheckResource.postValue(booleanGoogle);
        hideLoading();
    }
}
