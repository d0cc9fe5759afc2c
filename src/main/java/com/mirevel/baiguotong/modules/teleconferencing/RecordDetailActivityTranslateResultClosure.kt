/*
 * Handles a text-translation result: when its id matches, it stores the translation on the detail,
 * saves it and refreshes that row.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.ExecutorUtils

class RecordDetailActivityTranslateResultClosure internal constructor(
        private val id: String,
        private val detail: RecordDetail,
        private val textTranslate: ITranslate,
        private val activity: RecordDetailActivity,
        private val position: Int,
    ) : TextResultListener() {
        override fun onResult(data: TextResult) {
            super.onResult(data)
            if (data.id == id) {
                detail.target = data.target
                // The DAO update runs on the executor. The adapter refresh is posted to the
                // RecyclerView, so it runs on the UI thread only after the save.
                ExecutorUtils.getInstance().execute {
                    DatabaseManager.db.recordDetailDao.update(detail)
                    activity.binding.rcv.post {
                        activity.recordDetailAdapter.notifyItemChanged(position)
                        activity.upDataRecordType()
                    }
                }
            }

            // The translator is closed after any result, matching or not, so one instance serves a
            // single request.
            textTranslate.close()
        }
    }
