/*
 * Stores a translated text record, keyed by its source text.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean

suspend fun OfflineTextViewModel.saveOfflineTextBeans(offlineTextBean: OfflineTextBean) {
    var texts: OfflineTextBean?=null
    offlineTextBean.source?.let {
        texts = CommonDbManager.db.offlineTextBeanDao.getSource(it)
    }

    // A row matched by source is written back as stored, not replaced by the argument; a null
    // source always inserts.
    if (texts != null) {
        texts?.let { CommonDbManager.db.offlineTextBeanDao.updateOfflineTextBean(it) }
    } else {
        CommonDbManager.db.offlineTextBeanDao.insert(offlineTextBean)
    }
}
