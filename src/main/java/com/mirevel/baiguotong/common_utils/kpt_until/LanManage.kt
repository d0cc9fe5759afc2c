/*
 * Loads JSON files bundled in the app's assets and turns them into typed lists: country lists,
 * language lists for each translation service and direction, and currency geography data. Each
 * file is chosen by whether AppUtil.languageType is exactly "zh-CN". Each loader reads the whole
 * asset as text, parses it with fastjson, takes the "data" field as a string and passes it to
 * GsonTools.fromJsonList. Currency data is written through DatabaseManager's currencyGeoBeanDao
 * only when that table is empty, and getListCurrencyGeo reads it back, so saveCurrencyGeo must run
 * before reads can return rows. The private helpers build fixed English and Chinese LanguageData
 * entries whose pinyin and speech codes depend on the interface language.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.Country
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBean
import com.mirevel.baiguotong.utils.AppUtil

/*
* 本地语种
* **/
object LanManage {
    /*
    * 默认国家列表（按界面语言读取）
    * **/
    fun getDefCountry(context: Context): List<Country>? {
        var json = ""
        try {
            // Only an exact "zh-CN" picks the Chinese asset; any other value picks the English
            // one.
            if (AppUtil.languageType == "zh-CN") {
                val ins = context.assets.open("countryList_cn.json")
                json  = ins.bufferedReader().use { it.readText() }
            } else {
                val ins = context.assets.open("countryList_en.json")
                json  = ins.bufferedReader().use { it.readText() }
            }
            // The cast requires a top-level JSON object; an array or malformed text throws, is
            // caught below and ends in null.
            val parse = JSON.parse(json) as JSONObject
            /*
            * 处理列表
            * **/
            val data = parse.containsKey("data")
            // If the "data" key is missing, the method falls through to the same null as a
            // failure.
            if (data){
                val string = parse.getString("data")
                val parseArray = GsonTools()
                return parseArray.fromJsonList<Country>(string, Country::class.java)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Null covers a missing asset, a parse error and a missing "data" key alike, so callers
        // cannot tell these cases apart.
        return  null
    }

    /*
    * 获取默认语种列表
    * **/
    fun getDefLanAll(context: Context, type: Int,lxService: LxService): List<LanguageData>? {
        try {
            // Type 0 selects the "to" list; any other value selects "from".
            val typeSt = if (type == 0) "to" else "from"
            val currencyType = if (AppUtil.languageType == "zh-CN") {
                "zh-CN"
            } else {
                "en-US"
            }
            // For example, a service whose id() prints as 3, a Chinese interface and type 0 give
            // "3_zh-CN_to.json", read from the lanjson folder.
            val jsonf =  lxService.id().toString() + "_" + currencyType + "_" + typeSt + ".json"
            val ins = context.assets.open("lanjson/$jsonf")
            val json  = ins.bufferedReader().use { it.readText() }
            val parse = JSON.parse(json) as JSONObject
            if (!parse.containsKey("data"))return null
            val string = parse.getString("data")
            return  GsonTools().fromJsonList<LanguageData>(string, LanguageData::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return  null
    }
    /*
    * 解析本地币种数据并存入数据库
    * **/
    fun saveCurrencyGeo(context: Context){
        //判断本地是否存在
        val listAll = DatabaseManager.db.currencyGeoBeanDao.getAllList()
        // Seeding happens only when the query returns an empty list; existing rows or a null
        // result skip it, so later calls do not insert the asset again.
        if (listAll?.isEmpty() == true){
            // There is no try/catch here, so a missing asset or bad JSON throws to the caller.
            val ins = context.assets.open("currency_geo.json")
            val json  = ins.bufferedReader().use { it.readText() }
            val parse = JSON.parse(json) as JSONObject
            if (!parse.containsKey("data"))return
            val string = parse.getString("data")
            val list = GsonTools() .fromJsonList<CurrencyGeoBean>(string, CurrencyGeoBean::class.java)
            // If the parsed list is empty, nothing is written.
            if (list.isNotEmpty()){
                DatabaseManager.db.currencyGeoBeanDao.saveList(list)
            }
        }
    }
    /**
     * This stays empty until saveCurrencyGeo has seeded the table.
     */
    fun getListCurrencyGeo():List<CurrencyGeoBean>?{
        return DatabaseManager.db.currencyGeoBeanDao.getAllList()
    }


    /**
     * Builds an English entry with code "en". Its pinyin is a fixed romanization under a Chinese
     * interface and the localized name otherwise, and its speech code is en-US under Chinese and
     * en-IE otherwise.
     */
    private fun getDefCodeIsEn(context: Context,lxService:LxService) :LanguageData{
        val languageData = LanguageData()
        languageData.code = "en"
        languageData.languageType = AppUtil.languageType
        languageData.lxService = lxService.name
        languageData.name = context.resources.getString(R.string.英语)
        languageData.nativeName = context.resources.getString(R.string.英语)
        languageData.pinyin = if (AppUtil.languageType == "zh-CN") "YINGYU" else context.resources.getString(R.string.英语)
        languageData.isSelected = false
        languageData.speechCode = if (AppUtil.languageType == "zh-CN") "en-US" else "en-IE"
        languageData.textCode = "en"
        languageData.tts = "true"
        return languageData
    }
    /**
     * Differs from getDefCodeIsEn only in code "en-US" and its Chinese-interface pinyin.
     */
    private fun getDefCodeIsEnUs(context: Context,lxService:LxService) :LanguageData{
        val languageData = LanguageData()
        languageData.code = "en-US"
        languageData.languageType = AppUtil.languageType
        languageData.lxService = lxService.name
        languageData.name = context.resources.getString(R.string.英语)
        languageData.nativeName = context.resources.getString(R.string.英语)
        languageData.pinyin = if (AppUtil.languageType == "zh-CN") "YINGYUMEIGUO" else context.resources.getString(R.string.英语)
        languageData.isSelected = false
        languageData.speechCode = if (AppUtil.languageType == "zh-CN") "en-US" else "en-IE"
        languageData.textCode = "en"
        languageData.tts = "true"
        return languageData
    }
    /**
     * Unlike the English entries, the speech and text codes are fixed at zh-CN whatever the
     * interface language.
     */
    private fun getDefCodeIsZhCn(context: Context,lxService:LxService) :LanguageData{
        val languageData = LanguageData()
        languageData.code = "zh-CN"
        languageData.languageType = AppUtil.languageType
        languageData.lxService = lxService.name
        languageData.name = context.resources.getString(R.string.chinese)
        languageData.nativeName = context.resources.getString(R.string.chinese)
        languageData.pinyin = if (AppUtil.languageType == "zh-CN") "ZHONGWEN" else context.resources.getString(R.string.chinese)
        languageData.isSelected = false
        languageData.speechCode = "zh-CN"
        languageData.textCode = "zh-CN"
        languageData.tts = "true"
        return languageData
    }

}
