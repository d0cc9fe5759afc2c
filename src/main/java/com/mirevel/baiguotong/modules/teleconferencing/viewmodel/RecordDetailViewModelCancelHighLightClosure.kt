/*
 * Removes one highlight range from a record detail's comments and saves the row. It reloads
 * source, target and comments from the database, looked up by recordID when isCategory is true and
 * by id otherwise. It then deletes the first comment equal to "start,end", updates the row and
 * posts true to upDataSuccess. A null detail or a detail with a null or empty source is left
 * untouched.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailViewModelCancelHighLightClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val highLightStart: Int,
    private val highLightEnd: Int,
    private val model: RecordDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (detail != null) {
            // This checks the in-memory source, before the stored value overwrites it.
            if (detail.source.isNullOrEmpty()) {
                return
            }
            val findLastVersionRecordDetail: RecordDetail? = if (isCategory) {
                DatabaseManager.db.recordDetailDao.checkRecordId(detail.recordID)
            } else {
                DatabaseManager.db.recordDetailDao.checkRecordDetail(detail.id)
            }
            detail.source = findLastVersionRecordDetail?.source
            detail.target = findLastVersionRecordDetail?.target
            detail.comments = findLastVersionRecordDetail?.comments
            val iterator: MutableIterator<String>? = detail.comments?.iterator()
            while (iterator?.hasNext() == true) {
                val next: String = iterator.next()
                // Entries are compared as text, so start 3 and end 8 removes only "3,8". The break
                // means only the first matching entry is removed, even if duplicates exist.
                if (next == "$highLightStart,$highLightEnd") {
                    iterator.remove()
                    break
                }
            }
            Log.d("高亮显示", "DD---clickPosition==${detail.comments}--")
            DatabaseManager.db.recordDetailDao.update(detail)
            model.upDataSuccess.postValue(true)
        }
    }
}
