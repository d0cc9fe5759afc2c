/*
 * Records one more click on an interpreting feature. The closure maps the subtype and captureType
 * strings to a FunctionInfoType, then loads the stored row for that type by its ordinal. It adds
 * one to clickInfoNumber, stamps the current time and writes the row back. Each invocation does
 * one read-modify-write through functionInfoDao.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelAddFunctionDataClosure(
    private val subtype: String,
    private val captureType: String
) : suspend (CoroutineScope) -> Unit {

    //新增点击功能的统计信息
    override suspend fun invoke(scope: CoroutineScope) {
        // An unrecognised subtype falls back to ACROSS_LIVE. For example, subtype "SIMULTANEOUS"
        // with captureType "44" or "61" both yield SIMULTANEOUS_MUTUAL_TRANSLATION.
        val functionInfoType: FunctionInfoType = when (subtype) {
            "ASR" -> {
                // Within "ASR", only "62" gives a distinct type; every other captureType,
                // including "42", gives ACROSS_ASR.
                when (captureType) {
                    "42" -> FunctionInfoType.ACROSS_ASR
                    "62" -> FunctionInfoType.ACROSS_ASR_TRANSLATION
                    else -> FunctionInfoType.ACROSS_ASR
                }
            }
            "ACROSS" -> {
                // Unlisted capture types default to ACROSS_LIVE here, just as unlisted ones under
                // "SIMULTANEOUS" default to SIMULTANEOUS_LIVE.
                when (captureType) {
                    "52" -> FunctionInfoType.ACROSS_YD
                    "53" -> FunctionInfoType.ACROSS_SMALL
                    "31" -> FunctionInfoType.ACROSS_LIVE
                    "35" -> FunctionInfoType.ACROSS_LIVE_NORMAL
                    "44" -> FunctionInfoType.ACROSS_MUTUAL_TRANSLATION
                    "61" -> FunctionInfoType.ACROSS_MUTUAL_TRANSLATION
                    "42" -> FunctionInfoType.ACROSS_ASR
                    "62" -> FunctionInfoType.ACROSS_ASR_TRANSLATION
                    else -> FunctionInfoType.ACROSS_LIVE
                }
            }
            "SIMULTANEOUS" -> {
                when (captureType) {
                    "52" -> FunctionInfoType.SIMULTANEOUS_YD
                    "53" -> FunctionInfoType.SIMULTANEOUS_SMALL
                    "31" -> FunctionInfoType.SIMULTANEOUS_LIVE
                    "35" -> FunctionInfoType.SIMULTANEOUS_LIVE_NORMAL
                    "44" -> FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION
                    "61" -> FunctionInfoType.SIMULTANEOUS_MUTUAL_TRANSLATION
                    "42" -> FunctionInfoType.SIMULTANEOUS_ASR
                    "62" -> FunctionInfoType.SIMULTANEOUS_ASR_TRANSLATION
                    else -> FunctionInfoType.SIMULTANEOUS_LIVE
                }
            }
            else -> FunctionInfoType.ACROSS_LIVE
        }
        // The enum ordinal is the lookup key, so reordering FunctionInfoType entries would attach
        // stored counts to different types.
        var functionInfoData: FunctionInfoData? = DatabaseManager.db.functionInfoDao.queryFunctionObj(functionInfoType.ordinal)
        if (functionInfoData == null) {
            // When no row exists yet for this type, a new FunctionInfoData is built and counting
            // starts from its default clickInfoNumber.
            functionInfoData = FunctionInfoData()
        }
        functionInfoData.functionInfoType = functionInfoType.ordinal
        functionInfoData.clickInfoNumber = functionInfoData.clickInfoNumber + 1
        functionInfoData.clickFunctionTime = System.currentTimeMillis()
        // The same insert call persists both a freshly built row and one loaded above.
        DatabaseManager.db.functionInfoDao.insert(functionInfoData)
    }
}
