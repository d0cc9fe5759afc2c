/*
 * Merges the server's offline resource list into the local database, then publishes the stored
 * list to the view model. Each server entry with a textCode is either inserted as a new row or
 * copies lanName, size and downloadUrl onto the existing row, keeping its other stored fields. For
 * en, zh-CN, ja and ko it also syncs smallOffline rows. A new code replaces them with the entry's
 * package infos, while a known code only updates size and path on rows with matching ids.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.util.Log
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import kotlinx.coroutines.CoroutineScope

internal class BaseOfflineViewModelGetListDownResourceMergeClosure(
    private val result: ResponseResult<List<OfflineResources>>,
    private val model: BaseOfflineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null data list skips the merge but still reloads and posts what the database already
        // holds.
        result.data?.let { data ->
            data.forEach { offlineResource ->
                offlineResource.textCode?.let {
                    val resources = CommonDbManager.db.offlineResources.checkOfflineResources(it)
                    if (resources == null) {
                        CommonDbManager.db.offlineResources.insert(offlineResource)
                        when (it) {
                            "en",
                            "zh-CN",
                            "ja",
                            "ko" -> {
                                // For example, the first time "ja" arrives, smallOffline rows
                                // already stored for ja are deleted before the entry's package
                                // infos are inserted.
                                val list =
                                    CommonDbManager.db.smallOffline.getTextCodeSmallList(it)
                                list?.forEach { offline ->
                                    Log.d("下载数据", "--删除小的数据--")
                                    CommonDbManager.db.smallOffline.delete(offline)
                                }
                                // This lambda parameter shadows the outer offlineResource and
                                // holds one package info.
                                offlineResource.offlinePackageInfos?.forEach { offlineResource ->
                                    CommonDbManager.db.smallOffline.insert(offlineResource)
                                }
                            }
                        }
                    } else {
                        resources.lanName = offlineResource.lanName
                        resources.size = offlineResource.size
                        resources.downloadUrl = offlineResource.downloadUrl

                        when (it) {
                            "en",
                            "zh-CN",
                            "ja",
                            "ko" -> {
                                val offlineResources = offlineResource.offlinePackageInfos
                                val smallList =
                                    CommonDbManager.db.smallOffline.getTextCodeSmallList(it)
                                // Only stored small rows are updated; a package info with no
                                // matching id is not inserted on this path. Inside the inner loop,
                                // model is a package info and shadows the view model field.
                                smallList?.forEach { item ->
                                    offlineResources?.forEach { model ->
                                        if (item.id == model.id) {
                                            Log.d("下载数据", "更新有道的model")
                                            item.size = model.size
                                            item.path = model.path
                                            CommonDbManager.db.smallOffline.upData(item)
                                        }
                                    }

                                }
                            }
                        }
                        Log.d("下载数据", "插入数据--CC==$it")
                        CommonDbManager.db.offlineResources.upData(resources)
                    }
                }

            }
        }
        // The list is read back after the merge, so it includes rows absent from this response. An
        // empty table posts nothing and skips checkLocalFile; postValue lets this run off the main
        // thread.
        val list = CommonDbManager.db.offlineResources.getAllOfflineResources()
        if (!list.isNullOrEmpty()) {
            model.list.postValue(list)
            model.checkLocalFile(list)
        }
    }
}
