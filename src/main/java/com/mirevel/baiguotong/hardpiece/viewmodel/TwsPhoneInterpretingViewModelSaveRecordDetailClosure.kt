/*
 * Stores one translation segment on the IO dispatcher for the phone interpreting view model. It
 * unpacks the JSON target into main and English subsidiary text, and picks a row id so that
 * consecutive partial results overwrite a single row. The model's lastId and lastPartial carry
 * that state from one call to the next. After saving, it reloads the session or finalises, and it
 * logs final text, projects to a paired device and refreshes the floating view on Main.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.modules.glass.model.ProjectionMsg
import com.mirevel.baiguotong.modules.glass.model.TranslateResult
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class TwsPhoneInterpretingViewModelSaveRecordDetailClosure(
    private val detail: RecordDetail,
    private val model: TwsPhoneInterpretingViewModel,
    private val captureType: String?,
    private val startTime: String?,
    private val logFilePath: String?,
    private val needSubsidiary: Boolean,
    private val isCrossApp: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {

            // The target is unpacked only when it is non-empty, valid JSON; plain text is left as
            // it is.
            if (!TextUtils.isEmpty(detail.target) && JSONObject.isValid(detail.target)) {
                val jsonObject: JSONObject? = JSONObject.parseObject(detail.target)
                var num = 0
                // Each entry overwrites target, so the last non-"en" key wins; with
                // needSubsidiary, keys starting with "en" fill enSubsidiary instead, blanked for
                // cross-app.
                jsonObject?.forEach { k, v ->

                    num++
                    if (needSubsidiary) {
                        if (k.startsWith("en")) {
                            if (isCrossApp) {
                                detail.enSubsidiary = ""
                            } else {
                                detail.enSubsidiary = v.toString()
                            }
                        } else {
                            detail.target = v.toString()
                        }
                    } else {
                        detail.target = v.toString()
                    }
                }
                // A single-entry result keeps its text in target: {"en":"Hi"} with needSubsidiary
                // leaves num at 1 and enSubsidiary at "Hi", so "Hi" moves to target and
                // enSubsidiary becomes null.
                if (num < 2 && !detail.enSubsidiary.isNullOrEmpty()) {
                    detail.target = detail.enSubsidiary
                    detail.enSubsidiary = null
                }

            }
            // If the previous save was partial, this one reuses its id so the growing segment
            // stays in one row; otherwise id is 0.
            if (model.lastPartial) {
                detail.id = model.lastId
            } else {
                detail.id = 0
            }
            val dbRecordDetail: RecordDetail? =
                DatabaseManager.db.recordDetailDao.checkRecordDetail(model.lastId)
            // When a row is reused, its comments, photo and segmentation state are copied over so
            // the overwrite keeps them.
            if (detail.id != 0.toLong() && dbRecordDetail != null && dbRecordDetail.id != 0.toLong()) {
                detail.commentContent = dbRecordDetail.commentContent
                detail.comments = dbRecordDetail.comments
                detail.photoPath = dbRecordDetail.photoPath
                detail.segmentedState = dbRecordDetail.segmentedState
            }

            // save returns the stored id, which the next call reuses if this detail is partial.
            model.lastId = DatabaseManager.db.recordDetailDao.save(detail)

            model.lastPartial = detail.partial;
            // A final result whose target is still the literal "{}" goes to isFinalLastData
            // instead of a session reload, because an empty JSON object leaves target unchanged.
            if (model.lastPartial || detail.target != "{}") {
                detail.sessionId?.let { model.getRecordDetail(it) }
            } else {
                model.isFinalLastData(detail)
            }
            if (!detail.partial) {
                model.saveTxt(detail, captureType, startTime, logFilePath)
            }

            // The third TranslateResult field is "0" for partial and "1" for final.
            if (model.successPairResult.value == true) {

                val translateResult = TranslateResult(
                    detail.source,
                    detail.target,
                    if (detail.partial) "0" else "1"
                )
                Log.d("sendProjectionMsg", "----")
                EventBus.getDefault().post(ProjectionMsg(Gson().toJson(translateResult)))
            }

            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(RefreshFloatServiceDataEvent())

            }
        }
    }
}
