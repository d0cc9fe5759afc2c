/*
 * Toggles the favorite state of the last stored record for the tag, saves it, and posts the new
 * state; posts false when no record exists.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.data.db.CommonDbManager

suspend fun OfflineTextViewModel.saveLast(tag: String) {
    CommonDbManager.db.offlineTextBeanDao.checkLastData(tag)?.let { offlineTextBean ->
        offlineTextBean.favoriteState = if (offlineTextBean.favoriteState == 0) 1 else 0
        CommonDbManager.db.offlineTextBeanDao.updateOfflineTextBean(offlineTextBean)
        offlineTextBean.favoriteState?.let {
            isCollect.postValue(it == 1)
        }
    }?: isCollect.postValue(false)


}
