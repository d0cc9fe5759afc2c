/*
 * Loads summaries and their transcript text from DatabaseManager, edits or deletes them, and
 * publishes each result through MutableLiveData fields that the UI observes. Each method hands its
 * database work to doActionInIO and reports with postValue, which may be called off the main
 * thread. summary() gathers generated text through SummaryDetailViewModelSummaryClosure and, when
 * record is set, stores it with SummaryDetailViewModelSummarySaveClosure.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import javax.inject.Inject

class SummaryDetailViewModel @Inject constructor() : BaseViewModel() {

    var mSummary = MutableLiveData<Summary>()
    var sourceString = MutableLiveData<String>()
    var tageString = MutableLiveData<String>()
    fun getSummary(summaryId: Int) {
        doActionInIO {
            val itemById = DatabaseManager.db.summaryDao.getById(summaryId)
            mSummary.postValue(itemById)
        }
    }

    var summaryString = MutableLiveData<String>()
    /**
     * @param summaryId Int 摘要的对象
     * @param type Int 0原文 or 1译文
     */
    fun getSummaryString(summaryId: Int,type:Int) {
        // Type 0 posts the summary's source text; any other type value posts its target text.
        doActionInIO {
            val itemById = DatabaseManager.db.summaryDao.getById(summaryId)
            if(type==0){
                summaryString.postValue(itemById!!.source)
            }else{
                summaryString.postValue(itemById!!.target)
            }
        }
    }

    /**
     * Must be set before summary() runs, or the generated text is not saved.
     */
    var record: TeleconferenceRecord?=null
    /**
     * 获取转写文本
     * 根据summaryId获取TeleconferenceRecord以及对应的转写文本
     */
    fun getTeleconferenceRecord(summaryId: Int){
        doActionInIO {
            val conferenceRecord = DatabaseManager.db.teleconferenceRecordDao.getRecordBySummaryId(summaryId)
            // Transcript lines are found through the record's sessionId, not through the summary
            // id.
            val recordSource = DatabaseManager.db.recordDetailDao.getRecordSource(conferenceRecord!!.sessionId!!)
            val sourceText = java.lang.StringBuffer()
            val targetText = java.lang.StringBuffer()
            // Each detail adds one line to both texts, so two details with sources "a" and "b"
            // give "a\nb\n".
            recordSource.forEachIndexed { index, it ->
               sourceText.append(it.source.toString()).append("\n")
               targetText.append(it.target.toString()).append("\n")
            }
            sourceString.postValue(sourceText.toString())
            tageString.postValue(targetText.toString())
        }
    }
    var deleteSuccess= MutableLiveData<Boolean>()
    /**
     * type picks the side to clear: 0 clears the source, any other value clears the target.
     */
    fun delete(summary: Summary,type: Int){
        doActionInIO {
            val summaryID=summary.id
            if(type==0){
                summary.source=""
            }else{
                summary.target=""
            }
            // The row is removed only when both sides are now empty, and its id is then passed to
            // deleteSummaryId. For example, clearing source "x" when the target is already empty
            // deletes the summary; otherwise insert stores the edited summary.
            if(summary.source.isNullOrEmpty()&& summary.target.isNullOrEmpty()){
                DatabaseManager.db.summaryDao.delete(summary)
                DatabaseManager.db.teleconferenceRecordDao.deleteSummaryId(summaryID)
            }else{
                DatabaseManager.db.summaryDao.insert(summary)
            }
            // True is posted on both the delete path and the save path.
            deleteSuccess.postValue(true)
        }
    }
    val tag="sdVM"
    /**
     * 生成纪要，结果按key顺序拼接
     */
    fun summary(type: Int,summary:Summary){
        doActionInIO(
                SummaryDetailViewModelSummaryClosure(summary,this@SummaryDetailViewModel,type),

            {summaryBuffer: HashMap<Int, String>? ->
                run {
                    Log.d(tag, "summary: $summaryBuffer")
                    val stringBuilder = java.lang.StringBuilder()
                    // Parts are joined in ascending key order and empty strings are skipped, so
                    // {2:"b", 1:"a", 3:""} gives "ab".
                    summaryBuffer?.toSortedMap()?.values?.forEach {
                        if (it.isNotEmpty()) {
                            stringBuilder.append(it)
                        }
                    }
                    // Saving needs both a non-null buffer and a set record.
                    if (summaryBuffer != null) {
                        if (record != null) {
                            doActionInIO(SummaryDetailViewModelSummarySaveClosure(this@SummaryDetailViewModel, type, stringBuilder))
                        }
                    }
                    // Loading is hidden whether or not anything was saved.
                    hideLoading()
                }
            })
    }

}
