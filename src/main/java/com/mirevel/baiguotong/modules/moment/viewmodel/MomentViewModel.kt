/*
 * Supplies the module list for the current language from the local database and requests offline
 * posts over MQTT with type "0".
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Module
import com.mirevel.baiguotong.utils.AppUtil
import javax.inject.Inject

class MomentViewModel @Inject constructor(private val saveStateHandle: SavedStateHandle): BaseViewModel() {

    fun getModules():LiveData<List<Module>>{
        // The language is read once per call, so the returned LiveData stays on that language even
        // if it changes later.
        return DatabaseManager.db.getModuleDao().getModuleList(AppUtil.languageType)
    }

    fun getOffLine() {
        val jsonObject = JSONObject()
        jsonObject["type"] = "0"
        val str = jsonObject.toJSONString()
        MQTTHelper.getInstance().pub(str, "/posts/postsOffLine", 1)
    }

}
