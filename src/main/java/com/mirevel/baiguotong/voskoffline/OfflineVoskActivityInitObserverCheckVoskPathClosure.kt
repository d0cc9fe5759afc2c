/*
 * Looks up offline resource records for the activity's source and target language codes and starts
 * translation only when both have a Vosk path. Otherwise it shows tips. Both language data fields
 * must be non-null before this is invoked, and the source language is checked first.
 */
package com.mirevel.baiguotong.voskoffline

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OfflineVoskActivityInitObserverCheckVoskPathClosure(
    private val activity: OfflineVoskActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fromOffline = CommonDbManager.db.offlineResources
            .checkOfflineResources(activity.fromOfflineLanData!!.code)
        val toOffline = CommonDbManager.db.offlineResources
            .checkOfflineResources(activity.toOfflineLanData!!.code)
        // A missing record only shows tips, so only a record without a Vosk path reaches
        // deleteSource.
        if (fromOffline?.voskPath == null) {
            fromOffline?.let { activity.viewModel.deleteSource(it) }
            activity.showTips()
        } else if (toOffline?.voskPath == null) {
            toOffline?.let { activity.viewModel.deleteSource(it) }
            activity.showTips()
        } else {
            // startTranslate is moved to the main dispatcher because this block otherwise runs on
            // whatever dispatcher the caller chose.
            withContext(Dispatchers.Main) {
                activity.startTranslate()
            }
        }
    }
}
