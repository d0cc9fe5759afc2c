/*
 * Records one more use of a capture feature in the local function-usage table. The subtype and
 * capture code pick a FunctionInfoType, and that type's ordinal keys the stored row. The row is
 * read, created if missing, has its click count and last-click time updated, and is written back
 * through the same DAO.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import kotlinx.coroutines.CoroutineScope

/**
 * Counts one more use of the function picked by [subtype] and [captureType].
 */
internal class CaptureTranslateViewModelAddFunctionDataClosure(
    private val subtype: String,
    private val captureType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each unknown combination falls back to a default: an unknown subtype gives ACROSS_LIVE,
        // and under "ASR" only "62" differs from SIMULTANEOUS_ASR. Codes "44" and "61" share one
        // type, so ACROSS with "61" counts toward ACROSS_MUTUAL_TRANSLATION.
        val functionType = when (subtype) {
            "ACROSS" -> when (captureType) {
                "31" -> FunctionInfoType.ACROSS_LIVE
                "35" -> FunctionInfoType.ACROSS_LIVE_NORMAL
                "42" -> FunctionInfoType.ACROSS_ASR
                "44" -> FunctionInfoType.ACROSS_MUTUAL_TRANSLATION
                "61" -> FunctionInfoType.ACROSS_MUTUAL_TRANSLATION
                "52" -> FunctionInfoType.ACROSS_YD
                "53" -> FunctionInfoType.ACROSS_SMALL
                "62" -> FunctionInfoType.ACROSS_ASR_TRANSLATION
                else -> FunctionInfoType.ACROSS_LIVE
            }
            "SIMULTANEOUS" -> when (captureType) {
                "31" -> FunctionInfoType.SIMULTANEOUS_LIVE
                "35" -> FunctionInfoType.SIMULTANEOUS_LIVE_NORMAL
                "42" -> FunctionInfoType.SIMULTANEOUS_ASR
                "44" -> FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION
                "52" -> FunctionInfoType.SIMULTANEOUS_YD
                "53" -> FunctionInfoType.SIMULTANEOUS_SMALL
                "61" -> FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION
                "62" -> FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION
                else -> FunctionInfoType.SIMULTANEOUS_LIVE
            }
            "ASR" -> when (captureType) {
                "42" -> FunctionInfoType.SIMULTANEOUS_ASR
                "62" -> FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION
                else -> FunctionInfoType.SIMULTANEOUS_ASR
            }
            else -> FunctionInfoType.ACROSS_LIVE
        }
        // The enum ordinal is the stored key, so reordering FunctionInfoType entries would make
        // old rows count toward other features.
        var functionData: FunctionInfoData? = DatabaseManager.db.functionInfoDao.queryFunctionObj(
            functionType.ordinal
        )
        if (functionData == null) {
            // On first use a fresh record is built, so its count starts from FunctionInfoData's
            // default before the increment.
            functionData = FunctionInfoData()
        }
        functionData.functionInfoType = functionType.ordinal
        functionData.clickInfoNumber = functionData.clickInfoNumber + 1
        functionData.clickFunctionTime = System.currentTimeMillis()
        // New and existing rows are both written with insert.
        DatabaseManager.db.functionInfoDao.insert(functionData)
    }
}
