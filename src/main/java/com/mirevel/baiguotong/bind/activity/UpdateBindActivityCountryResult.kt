/*
 * Applies a chosen country to the bind screen: it looks the country up by its code and saves it as
 * the login city. It also records a point entry and sets the current user's country name, then
 * reruns location() on the main thread.
 */
package com.mirevel.baiguotong.bind.activity

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UpdateBindActivity.handleCountryResult(event: CountryResultEvent) {
        val countryBean = CountryDaoUtil.getInstance().getCountryByCode(event.countryNumber)
        Log.d("返回数据", "country===" + countryBean?.countryName + ";;" + countryBean?.countryIso + ";;" + countryBean?.countryCode)
        // When no country matches, only the log above runs and nothing is saved.
        countryBean?.run {
            Log.d("返回数据", "event-->" + Gson().toJson(this))
            LoginManage.saveLoginCity(countryIso, countryName, countryCode)
            // This entry takes its name from the event, while the user below gets the name from
            // the database record.
            ManagePoint.savePoint(BasicInfo(4, 0, event.countryName))
            currentUser.countryName = countryBean.countryName
            // Only location() is moved to the main dispatcher; the saves above run on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                location()
            }
        }

    }
