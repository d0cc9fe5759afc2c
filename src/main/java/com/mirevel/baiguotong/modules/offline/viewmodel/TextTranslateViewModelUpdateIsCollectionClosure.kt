/*
 * Sets the collection flag of one history row by id. The full history list is reloaded and posted
 * only when isQueryCollection is false; when it is true, nothing is posted.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

/**
 * 更新收藏状态
 * 用于更新翻译历史记录的收藏状态
 * 
 * @param id 历史记录ID
 * @param isCollection 收藏状态
 * @param isQueryCollection 为 false 时刷新历史列表
 */
internal class TextTranslateViewModelUpdateIsCollectionClosure(
    private val id: Long,
    private val isCollection: Int,
    private val isQueryCollection: Boolean,
    private val viewModel: TextTranslateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.textTranslateDao.updateIsCollection(id, isCollection)
        if (!isQueryCollection) {
            viewModel.getHistoryList_2().postValue(DatabaseManager.db.textTranslateDao.queryAll())
        }
    }
}
