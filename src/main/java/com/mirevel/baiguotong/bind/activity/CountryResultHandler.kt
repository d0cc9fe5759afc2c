/*
 * Runs as a suspend function: it looks up the selected country by the event's code and passes its
 * details to login storage, point storage and the binding activity's current user. When no row
 * matches, only the first log line runs.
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

/**
 * 处理国家选择结果：保存登录国家信息，并在主线程重新定位
 */
internal class CountryResultHandler(
    private val event: CountryResultEvent,
    private val activity: BindPhoneActivity
) {
    suspend operator fun invoke() {
        // 查询并设置用户所在国家信息
        val country = CountryDaoUtil.getInstance().getCountryByCode(event.countryNumber)
        Log.d(
            "返回数据",
            "country===" + country?.getCountryName() + ";;" + country?.getCountryIso() + ";;" + country?.getCountryCode()
        )

        // Inside apply, countryIso, countryName and countryCode are read from the found row, not
        // from the event.
        country?.apply {
            Log.d("返回数据", "event-->" + Gson().toJson(this))
            LoginManage.saveLoginCity(countryIso, countryName, countryCode)
            // The saved point takes its name from the event's countryName, while the calls around
            // it use the row's fields.
            ManagePoint.savePoint(
                BasicInfo(
                    4,
                    0,
                    event.countryName
                )
            )
            activity.currentUser.countryName = countryName

            // 切回主线程刷新定位
            withContext(Dispatchers.Main) { activity.location() }
        }
    }
}
