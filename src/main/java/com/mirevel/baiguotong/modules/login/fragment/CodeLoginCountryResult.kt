/*
 * Looks up the country for an event's countryNumber in the local country table. When one is found,
 * it saves that country as the login city, records a BasicInfo point, sets currentUser's
 * countryName and then calls the fragment's location() on the main thread. When the lookup returns
 * null, only a log line is written.
 */
package com.mirevel.baiguotong.modules.login.fragment

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /**
     * The lookup and saves run on whatever dispatcher the caller uses; only location() is moved to
     * Main.
     */
    suspend fun CodeLoginFragment.handleCountryResult(event: CountryResultEvent) {
        var country =
            CountryDaoUtil.getInstance().getCountryByCode(event.countryNumber)
        Log.d(
            "返回数据",
            "country===" + country?.countryName + ";;" + country?.countryIso + ";;" + country?.countryCode
        )
        if (country != null) {
            Log.d("返回数据", "event-->" + Gson().toJson(country))

            LoginManage.saveLoginCity(
                country.countryIso,
                country.countryName,
                country.countryCode
            )
            ManagePoint.savePoint(
                BasicInfo(4, 0, event.countryName)
            )
            currentUser.countryName = country.countryName
            // withContext suspends this function until location() has finished on the main thread.
            withContext(Dispatchers.Main) {

                location()
            }

        }


    }
