/*
 * Stateless selector object that returns an OfflineModel's size as a Long value.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.offline.model.OfflineModel

internal object DownloadOfflineViewModelGetOverallProgressProgressTotalSizeClosure : (OfflineModel) -> Long {
    override fun invoke(it: OfflineModel): Long = it.size

}
