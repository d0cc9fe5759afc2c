/*
 * Holds a language list as Compose state and checks whether a chosen language pair is allowed and
 * whether its offline models are fully downloaded. checkExist applies the pair rules without any
 * I/O. checkLan checks the speech-recognition models for the chosen code first, then the
 * translation models in both directions, reading the offline model DAO on the IO dispatcher. Each
 * failure sets the inherited _tip to a string resource id and returns false.
 */
package com.mirevel.baiguotong.modules.language

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageListVM : BaseOfflineVM() {
    /**
     * Stays null until getLanguageList is first called.
     */
    val languageMap = mutableStateOf<List<LanguageData>?>(null)
    fun getLanguageList(list: List<LanguageData>) {
        viewModelScope.launch(Dispatchers.IO) {
            languageMap.value = list
        }
    }

    /**
     * 判断语言对是否支持（相同语言或均非 zh-CN 时不支持）
     */
    fun checkExist(oppositeLan: String?, code: String): Boolean {
        Log.d("语言-->", "checkExist: $oppositeLan $code ${_tip.value}")
        // A null or empty opposite language means no pair exists yet, so any code passes; for
        // example ("en-US", "ja-JP") fails, while ("zh-CN", "en-US") passes.
        if (!oppositeLan.isNullOrEmpty()) {
            if (oppositeLan == code) {
                _tip.value = R.string.不支持该语言对
                Log.d("语言-->", "checkExist1: ${_tip.value}")
                return false
            }
            if (oppositeLan != "zh-CN") {
                if (code != "zh-CN") {
                    _tip.value = R.string.不支持该语言对
                    Log.d("语言-->", "checkExist2: ${_tip.value}")
                    return false
                }
            }
        }
        return true
    }




    suspend fun checkLan(oppositeLan: String, code: String): Boolean {
        Log.d("语言-->", "oppositeLan: $oppositeLan;;code==$code")
        // Only the chosen code's asr models are checked here; oppositeLan is used only for the
        // translation check.
        val asrResult = chePayAndDownAsrAndTts("asr", code)
        Log.d("语言-->", "asrResult: $asrResult")
        if (asrResult == 0) {
            _tip.value = R.string.download_offline_package_first
            return false
        }

        // A result of 0 means at least one translation direction is missing, incomplete or has no
        // positive state.
        val nmtResult = chePayAndDownNmt("nmt", oppositeLan, code)
        Log.d("语言-->", "nmtResult: $nmtResult")
        if (nmtResult == 0) {
            _tip.value = R.string.download_offline_package_first
            return false
        }
        return true
    }

    /**
     * 检查是否完整性下载
     * 返回 1 为完整下载，0 为非完整
     *
     */
    private suspend fun chePayAndDownAsrAndTts(type: String, code: String): Int {
        return withContext(Dispatchers.IO) {
            // Non-zh-CN codes are reduced to the part before "-", so "en-US" queries "en", and
            // every returned record must be complete.
            if (code != "zh-CN") {
                val lan = code.substringBefore("-")
                val asrAndTts =
                    CommonDbManager.db.offlineModelDao.getAsrAndTts(type, lan)
                if (!asrAndTts.isNullOrEmpty()) {
                    val firstOrNull = asrAndTts.firstOrNull { it.downloaded != it.size }
                    if (firstOrNull != null) {
                        0
                    } else {
                        1
                    }
                } else {
                    0
                }
            } else {
                // For zh-CN the full code is queried, and a single record with downloaded equal to
                // size is enough.
                val asrAndTts =
                    CommonDbManager.db.offlineModelDao.getAsrAndTts(type, code)
                if (!asrAndTts.isNullOrEmpty()) {
                    val firstOrNull = asrAndTts.firstOrNull { it.downloaded == it.size }
                    if (firstOrNull != null) {
                        1
                    } else {
                        0
                    }
                } else {
                    0
                }
            }

        }
    }

    /**
     * 检查两个方向的翻译模型是否都已完整下载，返回正向模型的 state，否则为 0
     */
    private suspend fun chePayAndDownNmt(type: String, oppositeLan: String, code: String): Int {
        return withContext(Dispatchers.IO) {
            var to = code
            var from = oppositeLan
            // zh-CN is kept whole while other codes drop their region, matching the key form used
            // in chePayAndDownAsrAndTts.
            if (to != "zh-CN") {
                to = to.substringBefore("-")
            }

            if (from != "zh-CN") {
                from = from.substringBefore("-")
            }
            // The same query runs with to and from in both argument orders, so both translation
            // directions are fetched.
            val byTypeAndLanNmt =
                CommonDbManager.db.offlineModelDao.getByTypeAndLanNmt(type, to, from)
            val byTypeAndLanNmt2 =
                CommonDbManager.db.offlineModelDao.getByTypeAndLanNmt(type, from, to)
            if (byTypeAndLanNmt != null) {
                var a = 0
                // A direction counts only when it is fully downloaded and its state is positive;
                // otherwise its value stays 0.
                if (byTypeAndLanNmt.downloaded == byTypeAndLanNmt.size) {
                    if (byTypeAndLanNmt.state > 0) {
                        a = byTypeAndLanNmt.state
                    }
                }

                if (byTypeAndLanNmt2 != null) {
                    var b = 0
                    if (byTypeAndLanNmt2.downloaded == byTypeAndLanNmt2.size) {
                        if (byTypeAndLanNmt2.state > 0) {
                            b = byTypeAndLanNmt2.state
                        }
                    }
                    Log.d(TAG, "checkPayAndDownLoadState:$type $byTypeAndLanNmt $byTypeAndLanNmt2")
                    // Both directions must count, and the forward record's state is returned; for
                    // example a=2 and b=1 gives 2, while b=0 gives 0.
                    if (a == 0 || b == 0) {
                        0
                    } else {
                        a
                    }
                } else 0
            } else 0
        }
    }
}
