/*
 * Stores and reads each service's offline source and target language choices in MMKV, and checks
 * which offline resource sets can serve a language pair. The keys are "from_" or "to_" plus the
 * service id. saveOffline writes to the same keys that the two getters read, so saveOffline with
 * lanType 0 changes what getOfflineLanFrom returns. The model folder check also resets a missing
 * or empty folder, so calling it changes the disk as well as reading it.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.util.Log

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData

import common.velmevel.translate.base.TzService

import java.io.File

object OfflineLanUtils {

    /**
     * On the first read for a service, the default "en" entry is written back with the given name.
     * Later reads return the stored entry and ignore the name passed in.
     */
    fun getOfflineLanFrom(tzService: TzService,name: String=""): OfflineLanData {
        var data = MMKVPreferencesUtils.getParcelable("from_" + tzService.id(), OfflineLanData::class.java)
        if(data == null){
            data = OfflineLanData("en",name )
            MMKVPreferencesUtils.putParcelable("from_" + tzService.id(), data)
        }
        return data
    }

    fun getOfflineLanTo(tzService: TzService,name: String=""): OfflineLanData {
        var data = MMKVPreferencesUtils.getParcelable("to_" + tzService.id(), OfflineLanData::class.java)
        if(data == null){
            data = OfflineLanData("zh-CN", name)
            MMKVPreferencesUtils.putParcelable("to_" + tzService.id(), data)
        }
        return data
    }

    /**
     * lanType 0 selects the source key. Every other value, not just 1, selects the target key.
     */
    fun saveOffline(tzService: TzService, lanType: Int, offlineLanData: OfflineLanData) {
        MMKVPreferencesUtils.putParcelable(if (lanType == 0) "from_" + tzService.id() else "to_" + tzService.id(), offlineLanData)
    }


    fun isYouDaoResources(textCode:String?):Boolean{
        return  textCode =="zh-CN" || textCode =="ko" || textCode =="ja" || textCode =="en"
    }

    fun isVoskResources(textCode:String?):Boolean{
        return  textCode =="ko" || textCode =="ja" ||  textCode =="zh-CN"
    }

    /**
     * Only text pairs (isAsr false) with zh-CN on one side can pass. For example, to "zh-CN" from
     * "ko" gives true, and from "zh-CN" to "fr" gives false.
     */
    fun isLanguageVs(isAsr: Boolean,toCode:String?,fromCode:String?):Boolean{
        if (!isAsr) {
            if (toCode == "zh-CN") {
                return isYouDaoResources(fromCode)
            }
            if (fromCode == "zh-CN") {
                return isYouDaoResources(toCode)
            }
        }
        return false
    }

    /**
     * Codes in arr use the folder "<code>_en" and all other codes use "en_<code>". For example,
     * "de" maps to ".../de_en" and "fr" maps to ".../en_fr".
     */
    fun isGoogleExitPath(code: String): Boolean {
        val baseFileDir = File(BaiGuoTongApplication.getInstance().noBackupFilesDir.path, "com.google.mlkit.translate.models")
        val arr = setOf("af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el")

        val lanPath = if(arr.contains(code)) baseFileDir.absolutePath + "/" + code + "_en" else baseFileDir.absolutePath + "/en_" + code
        val googleFileDir = File(lanPath)
        Log.d("离线文本翻译","google文件path==$lanPath")

        if(FileConvertUntil.isExistsDirectory(googleFileDir) && googleFileDir.listFiles()?.isNotEmpty() == true){
            Log.d("离线文本翻译","google文件已经存在了 解压成功了；；path==$lanPath")
            return true
        }
        // A folder that is missing or empty is deleted and recreated empty, and the method then
        // returns false.
        FileConvertUntil.deleteFileDirectory(lanPath)
        if(!FileConvertUntil.isExistsDirectory(lanPath)){
            googleFileDir.mkdir()

            Log.d("离线文本翻译","google离线文件不存在，开始创建文件")
        }
        return false
    }

    /**
     * Only exactly zh-CN and en-US count, in either direction. "en" without a region gives false.
     */
    fun isBasicCode(fromCode: String?, toCode: String?): Boolean {
        return if (toCode == "zh-CN" && fromCode == "en-US") {
            true
        } else fromCode == "zh-CN" && toCode == "en-US"
    }
}
