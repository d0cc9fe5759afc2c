/*
 * Keeps login-related settings in key-value storage. saveIpInfo writes IP-derived location values
 * together, and getters read them back with fixed defaults chosen by Config.GOOGLE. The object
 * also stores the chosen login city, the login time and a cached customer service contact, and
 * groups device brand checks built from Build.BRAND and RomUtils plus VIP checks. It holds no
 * fields of its own, so getters return defaults until the matching save has run.
 */
package com.mirevel.baiguotong.common_utils.login

import android.content.Context
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.data.db.CountryDaoUtil
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.user.bean.IpServiceBean
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.UserUtils

object LoginManage {
    fun getCountryIp(): String {
        // The default is passed to the store and repeated after the elvis, so a null from the
        // store still yields the same value. The two getters below follow the same pattern.
        return MMKVPreferencesUtils.getString(
            "countryIp",
            if (Config.GOOGLE) "US" else "CN"
        ) ?: if (Config.GOOGLE) "US" else "CN"
    }

    fun latitudeIp(): String {
        return MMKVPreferencesUtils.getString(
            "latitudeIp",
            if (Config.GOOGLE) "34.06" else "22.3199"
        )
            ?: if (Config.GOOGLE) "34.06" else "22.3199"
    }

    fun longitudeIp(): String {
        return MMKVPreferencesUtils.getString(
            "longitudeIp",
            if (Config.GOOGLE) "-118.24" else "22.3199"
        )
            ?: if (Config.GOOGLE) "-118.24" else "22.3199"
    }

    //获取IP地址.
    fun addressIP(): String {
        return MMKVPreferencesUtils.getString(
            "addressIp",
            if (Config.GOOGLE) "203.0.113.10" else "203.0.113.20"
        )
            ?: if (Config.GOOGLE) "203.0.113.10" else "203.0.113.20"
    }


    /**
     * The countryIp, latitudeIp, longitudeIp and addressIp keys are the ones read by the getters
     * above. The moment_ keys are only written here.
     */
    fun saveIpInfo(data: IpServiceBean) {
        MMKVPreferencesUtils.putString("countryIp", data.countryCode)
        MMKVPreferencesUtils.putString("latitudeIp", data.lat.toString())
        MMKVPreferencesUtils.putString("longitudeIp", data.lon.toString())
        MMKVPreferencesUtils.putString("addressIp", data.query.toString())
        MMKVPreferencesUtils.putString("moment_country", data.country.toString())
        MMKVPreferencesUtils.putString("moment_regionName", data.regionName.toString())
        MMKVPreferencesUtils.putString("moment_city", data.city.toString())
    }

    fun loginSuccessTime() {
        // Stored in epoch milliseconds; loginTime returns 0 when nothing has been saved yet.
        MMKVPreferencesUtils.putLong("loginSuccessTime", System.currentTimeMillis())
    }

    fun loginTime(): Long {
        return MMKVPreferencesUtils.getLong("loginSuccessTime", 0)
    }

    fun isCNCountry(): Boolean {
        // This is a substring match, not an equality check, so any stored value containing "CN"
        // counts.
        return getCountryIp().contains("CN")
    }

    fun countryNameByISO(): String {
        //获取当前国家
        val countryName = CountryDaoUtil.getInstance().getCountryNameByISO(getCountryIp())
        return countryName
    }

    /**
     * The city name key carries AppUtil.languageType, so each language keeps its own name, while
     * the ISO and code keys are shared. After a language switch, loginCityName falls back to its
     * default until a name is saved for the new language.
     */
    fun saveLoginCity(cityISO: String, cityName: String, cityCode: String) {
        MMKVPreferencesUtils.putString("user_CityIso", cityISO)
        MMKVPreferencesUtils.putString("user_CityCode", cityCode)
        MMKVPreferencesUtils.putString("user_CityName_" + AppUtil.languageType, cityName)
    }

    fun loginCityName(context: Context): String {
        return MMKVPreferencesUtils.getString("user_CityName_" + AppUtil.languageType)
            ?: if (Config.GOOGLE) context.getString(R.string.美国加拿大) else context.getString(R.string.中国)
    }

    /**
     * Same lookup as the overload above, but it resolves the default string through StringUtils
     * instead of a Context.
     */
    fun loginCityName(): String {
        return MMKVPreferencesUtils.getString("user_CityName_" + AppUtil.languageType)
            ?: if (Config.GOOGLE) StringUtils.getString(R.string.美国加拿大) else StringUtils.getString(
                R.string.中国
            )
    }

    fun loginCityIos(): String {
        // Falls back to the stored or default country code when no city ISO has been saved.
        return MMKVPreferencesUtils.getString("user_CityIso") ?: getCountryIp()
    }

    fun loginCityCode(): String {
        return MMKVPreferencesUtils.getString("user_CityCode") ?: if (Config.GOOGLE) "1" else "86"
    }

    /**
     * The order is country, longitude, latitude. With only the GOOGLE defaults it gives
     * "US/-118.24/34.06".
     */
    fun loginPosition(): String {
        val ip = getCountryIp()
        val jd = longitudeIp()
        val wd = latitudeIp()
        return "${ip}/${jd}/${wd}"
    }

    fun isVivoDevice(): Boolean {
        // Brand matching is case-sensitive, so a brand such as "Vivo" only counts through
        // RomUtils.
        return (Build.BRAND.contains("vivo") || RomUtils.isVivo())
    }

    fun isSamsungDevice(): Boolean {
        return (Build.BRAND.contains("samsung") || RomUtils.isSamsung())
    }

    fun isXiaomiDevice(): Boolean {
        return (Build.BRAND.contains("xiaomi") || Build.BRAND.contains("Redmi") || RomUtils.isXiaomi())

    }

    fun isOppoDevice(): Boolean {
        // An Oppo channel build counts as Oppo whatever the hardware.
        return (Config.isOppoChannel || Build.BRAND.contains("oppo") || Build.BRAND.contains("OnePlus") || RomUtils.isOppo())
    }

    fun isHuaweiDevice(): Boolean {
        // This accepts "huawei" as a substring or exactly "HUAWEI"; other casings rely on
        // RomUtils.
        val isHuawei =
            (Build.BRAND.contains("huawei") || Build.BRAND == "HUAWEI" || RomUtils.isHuawei())
        Log.d(
            "当前设备信息", "isHuawei==" + isHuawei + "--" + Build.BRAND + ";;;;" + RomUtils.isHuawei()
                    + ";;" + SystemUtil.isHonorDevice() + ";;" + SystemUtil.isHonorNewDevice()
        )
        return isHuawei
    }

    fun isHonorDevice(): Boolean {
        return (SystemUtil.isHonorOldDevice() || SystemUtil.isHonorDevice())
    }

    fun isHuaweiPush(): Boolean {
        // Honor devices count here only when SystemUtil does not report them as new Honor devices.
        return (Build.BRAND.contains("huawei") || RomUtils.isHuawei() || (SystemUtil.isHonorDevice() && !SystemUtil.isHonorNewDevice()))
    }

    fun customerServiceInfo(): FriendListData {
        val customerJson = KVManage.getStr("CustomerInfo", "")
        // A blank or unparsable stored value falls through to the fixed default contact below.
        if (customerJson.isNotBlank()) {
            try {
                return GsonTools().fromJson(
                    customerJson,
                    FriendListData::class.java
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val data = FriendListData()
        data.friendId = "2019050811180000"
        data.imSpeechLang = "zh-CN"
        data.remark = "Nora"
        return data
    }

    fun upDataCustomerServiceInfo(imSpeechLang: String?): FriendListData {
        val data = FriendListData()
        data.friendId = "2019050811180000"
        // A null or empty language falls back to "zh-CN", matching the default in
        // customerServiceInfo.
        data.imSpeechLang = if (imSpeechLang.isNullOrEmpty()) "zh-CN" else imSpeechLang
        data.remark = "Nora"
        MMKVPreferencesUtils.putString("CustomerInfo", GsonTools().toJson(data))
        return data
    }

    /**
     * vip值为-1时返回true
     */
    fun isShieldByVip(currentUser: User?): Boolean {
        // True only when vip is exactly -1. A null user or null vip gives false.
        try {
            if (currentUser != null) {
                currentUser.vip?.let {
                    if (currentUser.vip == -1) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    fun isShowVipDialog(mLxService: LxService, currentUser: User): Boolean {
        // True only for the mutual translation service when the user is neither VIP nor SVIP.
        return mLxService.id() == LxService.MUTUAL_TRANSLATION.id() && !currentUser.isVIP() && !currentUser.isSVIP()
    }

    /**
     * 是否是=真VIP
     */
    fun isVipUser(): Boolean {
        return UserUtils.getCurrent().isVIP()
    }

    /**
     * 是否是=超级VIP
     */
    fun isSVipUser(): Boolean {
        return UserUtils.getCurrent().isSVIP()
    }

    fun saveUserDevice(data: String?) {
        // A null list is stored as an empty string.
        KVManage.save(
            MMKVConstant.device_pex_list, data ?: ""
        )
    }

}
