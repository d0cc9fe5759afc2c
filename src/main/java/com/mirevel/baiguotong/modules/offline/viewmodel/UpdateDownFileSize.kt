/*
 * Brings each package's recorded progress into line with its file on disk under
 * Constant.PARENT_PATH/offline/type, then recomputes and saves the model's overall progress.
 * Packages that are in state 2, have size 0 or have no name are skipped. A file whose length lies
 * between 1 and size keeps its byte count. Any other file is deleted and its package reset to
 * state 0. A model that reaches progress 1F moves to state 4 unless it is already in state 2.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModels

import common.velmevel.translate.Constant

import java.io.File

// 更新下载文件进度
suspend fun upDateModelDownFileSize(
    this_: OfflineModels, viewModel: DownloadOfflineViewModel
) {
    this_.offlinePackageInfos?.map {
        if (it.state != 2 && it.size != 0.toLong() && !it.packageName.isNullOrEmpty()) {
            // mkdir creates one level only, so Constant.PARENT_PATH must already exist or the
            // later file paths point nowhere.
            val absolutePath1 = File(Constant.PARENT_PATH, "offline");
            if (!absolutePath1.exists()) {
                absolutePath1.mkdir();
            }
            val absolutePath = File(absolutePath1.absolutePath, it.type.toString());
            if (!absolutePath.exists()) {
                absolutePath.mkdir();
            }
            if (it.type =="asr"|| it.type == "tts"){
                // asr和tts的文件名加上模型id前缀
                if (!(it.packageName?.startsWith("${this_.id}-")?:true)){
                    it.packageName = "${this_.id}-"+it.packageName
                }
            }
            val file = File(absolutePath.absolutePath, "${it.packageName}");

            // For example, with size 1000, a 400-byte file records 400 and moves state 0 to 1. A
            // 0-byte or 1200-byte file is deleted and the package reset to 0.
            if (file.length() >0 &&file.length() <= it.size){
                if (it.state == 0){
                    it.state = 1;
                }
                it.downloaded = file.length(); // 当前文件下载进度
                CommonDbManager.db.offlineModelDao.update(it)
            }else{
                FileConvertUntil.deleteFile(file)
                it.downloaded = 0; // 当前文件下载进度
                it.state = 0;
                CommonDbManager.db.offlineModelDao.update(it)
            }

        }
    }
    Log.d(viewModel.TAG, "---upDateModelDownFileSize----${this_.id}")
    this_.progress = viewModel.getOverallProgressProgress(this_)
    // State 2 is kept even when progress is complete.
    if (this_.progress == 1F && this_.state !=2) {
        //进度完成，更新状态
        this_.state = 4
    }
    Log.d(viewModel.TAG, "---upDateModelDownFileSize百分比----${this_.progress}")
    CommonDbManager.db.offlineModelsDao.update(this_)
}
