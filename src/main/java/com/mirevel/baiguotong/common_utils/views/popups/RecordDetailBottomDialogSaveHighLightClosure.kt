/*
 * Reloads one record detail from the database, adds or removes a highlight range in its comments
 * list, and writes the entity back. It then runs the refresh closure on the main thread with the
 * updated entity.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordDetailBottomDialogSaveHighLightClosure(
    private val recordDetail : RecordDetail?,
    private val isCategory : Boolean,
    private val highLightStart : Int,
    private val highLightEnd : Int,
    private val isCalcel : Boolean,
    private val dialog: RecordDetailBottomDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        recordDetail?.run {
            // A missing or empty source text ends the closure with no database read or write.
            if (source.isNullOrEmpty()) return@run
            // Category mode looks the row up by recordID, otherwise by the detail's own id.
            val new = if (isCategory) {
                DatabaseManager.db.recordDetailDao.checkRecordId(recordID)
            }else{
                DatabaseManager.db.recordDetailDao.checkRecordDetail(id)
            }
            // Fresh values replace the in-memory ones, so a null lookup leaves all three fields
            // null.
            source = new?.source
            target = new?.target
            comments = new?.comments
            // Highlight ranges are stored in comments as "start,end"
            val highLight = mutableListOf<String>()
            highLight.add("$highLightStart,$highLightEnd")
            if (isCalcel) {
                // Cancelling drops every exact match of the range; null comments leave nothing to
                // remove.
                comments?.removeAll { it == "$highLightStart,$highLightEnd" }
            }else{
                if (!comments.isNullOrEmpty()){
                    // A range covering the whole source, such as 0,12 for a 12-character source,
                    // replaces every earlier range.
                    if (highLightStart==0&&highLightEnd==source?.length){
                        comments?.clear()
                    }
                    comments?.add(highLight[0])
                }else{
                    // With no existing ranges, the one-element list becomes the comments.
                    comments = highLight
                }
            }
            DatabaseManager.db.recordDetailDao.update(this)
            withContext(Dispatchers.Main, RecordDetailBottomDialogSaveHighLightRefreshClosure(dialog, this@run))
        }
    }
}
