/*
 * Inserts the given offline text record with no lookup for an existing row by source.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean

suspend fun OfflineTextViewModel.upData(offlineTextBean: OfflineTextBean) {
    CommonDbManager.db.offlineTextBeanDao.insert(offlineTextBean)
}
