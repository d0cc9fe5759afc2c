/*
 * Looks up a country by dialing code, saves it as the login city and on the activity's user, then
 * refreshes the activity's country display on the main thread.
 */
package com.mirevel.baiguotong.modules.login

import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyCountryByCode(
    countryNumber: String,
    activity: RelationMobileActivity
) {
    // An unknown code finds nothing, so nothing is saved or refreshed.
    CountryDaoUtil.getInstance().getCountryByCode(countryNumber)?.let { country ->
        LoginManage.saveLoginCity(country.countryIso, country.countryName, country.countryCode)
        activity.currentUser.countryName = country.countryName
        withContext(Dispatchers.Main) {
            activity.getCountry()
        }
    }
}
