/*
 * Keeps a growing list of BasicInfo records stored as one JSON string under the MMKV key
 * "basicInfoList". Each save reads and deserializes the whole list, appends to it and writes it
 * back. Clearing overwrites the list with an empty one.
 */
package com.mirevel.baiguotong.modules.me

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.me.bean.BasicInfo

object ManagePoint {


    fun savePoint(basicInfo: BasicInfo){
        val basicInfoJson = MMKVPreferencesUtils.getString("basicInfoList")
        val basicInfoList = if (basicInfoJson.isNullOrEmpty()) mutableListOf() else GsonTools().fromJsonList(
            basicInfoJson, BasicInfo::class.java)
        // Appends without checking for duplicates, so saving the same record twice stores it
        // twice.
        basicInfoList.add(basicInfo)
        val json = GsonTools().toJson(basicInfoList)
        MMKVPreferencesUtils.putString("basicInfoList", json)
    }

    fun getListBasicInfo():List<BasicInfo>{
        val basicInfoJson = MMKVPreferencesUtils.getString("basicInfoList")
        // A missing, empty or unparsable value yields an empty list instead of throwing.
        val basicInfoList = if (basicInfoJson.isNullOrEmpty()) mutableListOf() else try {
            GsonTools().fromJsonList(basicInfoJson, BasicInfo::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            mutableListOf<BasicInfo>()
        }
        return basicInfoList
    }

    fun clearPoint(){
        val basicInfoList = mutableListOf<BasicInfo>()
        val json = GsonTools().toJson(basicInfoList)
        MMKVPreferencesUtils.putString("basicInfoList", json)
    }

}
