/*
 * Records one use of the history-record function. It loads that function's stored usage row by the
 * enum's ordinal, or starts a fresh row if none exists. It then adds one to the click count and
 * stamps the current time before writing the row back.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoData
import com.mirevel.baiguotong.room_db.common_function.FunctionInfoType
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelAddFunctionDataClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = FunctionInfoType.HISTORY_RECORD
        var data = DatabaseManager.db.functionInfoDao.queryFunctionObj(type.ordinal)
        if (data == null) data =  FunctionInfoData()
        data.functionInfoType = type.ordinal
        // For example, a stored count of 4 becomes 5.
        data.clickInfoNumber = data.clickInfoNumber+1
        data.clickFunctionTime = System.currentTimeMillis()
        DatabaseManager.db.functionInfoDao.insert(data)
    }
}
