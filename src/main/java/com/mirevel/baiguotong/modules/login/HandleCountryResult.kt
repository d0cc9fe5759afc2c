/*
 * Applies a country chosen elsewhere to the registration activity. It looks the country up by the
 * event's countryNumber, saves it as the login city, records a point entry, sets the current
 * user's countryName, then calls location() on the main thread.
 */
package com.mirevel.baiguotong.modules.login

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewRegisterActivity.handleCountryResult(event: CountryResultEvent) {
    val country2 =
        CountryDaoUtil.getInstance().getCountryByCode(event.countryNumber)
    Log.d(
        "返回数据",
        "country===" + country2?.countryName + ";;" + country2?.countryIso + ";;" + country2?.countryCode
    )
    // If no stored country matches the number, nothing is saved and location() is not called.
    country2?.let {
        Log.d("返回数据", "event-->${Gson().toJson(country2)}")
        LoginManage.saveLoginCity(
            country2.countryIso,
            country2.countryName,
            country2.countryCode
        )
        // The point entry takes its name from the event, not from the database row found above.
        ManagePoint.savePoint(
            BasicInfo(
                4,
                0,
                event.countryName
            )
        )
        currentUser.countryName = country2.countryName
        // location() is an activity member, so it runs on Main, whatever dispatcher the caller
        // used for the lookup.
        withContext(Dispatchers.Main) {

            location()
        }
    }
}
