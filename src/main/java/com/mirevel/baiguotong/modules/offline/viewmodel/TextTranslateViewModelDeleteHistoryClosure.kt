/*
 * Deletes one translation history row by id, then reloads every row and posts the full list to the
 * view model's history LiveData so observers see the removal.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

/**
 * 删除历史记录
 * 用于删除指定的翻译历史记录，并刷新历史列表
 * 
 * @param id 历史记录ID
 */
internal class TextTranslateViewModelDeleteHistoryClosure(
    private val id: Long,
    private val viewModel: TextTranslateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.textTranslateDao.deleteById(id)
        viewModel.getHistoryList_2().postValue(DatabaseManager.db.textTranslateDao.queryAll())
    }
}
