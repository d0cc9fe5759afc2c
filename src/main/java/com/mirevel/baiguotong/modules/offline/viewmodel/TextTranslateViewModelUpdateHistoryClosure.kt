/*
 * Writes the given history bean back through the DAO update; unlike delete, it neither reloads nor
 * posts the history list.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import kotlinx.coroutines.CoroutineScope

/**
 * 更新历史记录
 * 用于更新翻译历史记录信息
 * 
 * @param obj 要更新的翻译历史记录对象
 */
internal class TextTranslateViewModelUpdateHistoryClosure(
    private val obj: TextTranslateBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.textTranslateDao.update(obj)
    }
}
