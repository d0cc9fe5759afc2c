/*
 * Tracks the download of one package file and refreshes the model list with each update. Each call
 * receives the downloaded byte count and stores it on the package. The call marks the package
 * state 1 once that count equals its size. It then rebuilds viewModel._models, recomputing overall
 * progress only for the entry whose id matches _currentOfflineModels. When that progress reaches
 * 1F, it marks the entry state 4, saves it, posts downSuccess and starts the unzip-and-test step
 * on the IO path.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineModel
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.model.copyWithProgress

// 下载进度回调：更新当前文件已下载大小，并刷新模型列表的整体进度
class RealDownloadProgressLambda(private val offlineModel: OfflineModel, private val viewModel: DownloadOfflineViewModel) : Function2<Long, Int,Unit>
{
    override fun invoke(downloaded: Long, total: Int) {
        offlineModel.downloaded = downloaded;
        // Only exact equality with size counts as done, so a count that passes size leaves the
        // state unchanged.
        if (offlineModel.downloaded == offlineModel.size)
        {
            offlineModel.state = 1;
        }
        Log.d(viewModel.TAG,"----realDownload-下载大小进度---"+downloaded);
        // A new list is assigned rather than changing the old one in place, so the value holder
        // sees a different object; map keeps the order and count of entries.
        viewModel._models.value = viewModel._models.value?.map {
            // _currentOfflineModels must hold a value here, or the !! throws inside the callback.
            if (it.id == viewModel._currentOfflineModels.value!!.id) {
                viewModel._currentOfflineModels.value?.apply {
                    progress = viewModel.getOverallProgressProgress(this);
                    if (progress == 1F)
                    {
                        // State 4 and progress 1F are set on the list element, which is the object
                        // saved to the database.
                        it.state = 4; //当整体下载完成，更新状态
                        it.progress =1F;
                        CommonDbManager.db.offlineModelsDao.update(it);
                        viewModel.downSuccess.postValue(true);
                        viewModel.doActionInIO({
                            // 单个模型内容下载完成，进行模型测试
                            DownloadOfflineViewModelRealDownloadUnzipClosure(viewModel, it).invoke(this)
                        })
                    }

                }
                Log.d(viewModel.TAG,"realDownload----更新百分比---"+viewModel._currentOfflineModels.value!!.progress);
                // Only the matching entry is replaced with a copy carrying the new progress; every
                // other entry is returned as is.
                it.copyWithProgress(viewModel._currentOfflineModels.value!!.progress)
            } else {
                it
            }

        }
    }
}
