/*
 * Applies a country picked elsewhere to the login screen. It looks the country up by the event's
 * number, saves it as the login city, updates the fragment's user, and then refreshes location on
 * the main thread.
 */
package com.mirevel.baiguotong.modules.login.fragment

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.bean.Country
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.ManagePoint
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NumberLoginFragment.handleCountryResult(event: CountryResultEvent) {
    // A null result means no stored country matches the number, and then every step below is
    // skipped.
    val country: Country? = CountryDaoUtil.getInstance().getCountryByCode(event.countryNumber)
    Log.d("返回数据", "country===" + country?.countryName + ";;" + country?.countryIso + ";;" + country?.countryCode)
    country?.let {
        Log.d("返回数据", "event-->" + Gson().toJson(it))
        LoginManage.saveLoginCity(it.countryIso, it.countryName, it.countryCode)
        ManagePoint.savePoint(BasicInfo(4, 0, event.countryName))
        currentUser.countryName = it.countryName
        // Only location() is moved to the main thread; the function suspends until it returns.
        withContext(Dispatchers.Main) {
            location() // 回到主线程执行 location()
        }
    }
}
