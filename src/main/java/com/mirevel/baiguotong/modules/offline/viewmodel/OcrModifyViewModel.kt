/*
 * A Compose view model for editing OCR text with an offline text translator. On creation it sets
 * the service to TEXT_OFFLINE and builds the translator on IO. A language change rebuilds it, and
 * translate writes each result to target.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.mirevel.baiguotong.modules.data.dbbean.LanguageData

import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService

import velmevel.offline.translate.OfflineText

class OcrModifyViewModel : BaseOfflineVM() {

    var textTranslate: OfflineText? = null

    private val _hasStart = mutableStateOf(false)
    val hasStart: State<Boolean> get() = _hasStart

    private val _target = mutableStateOf("")
    val target: State<String> get() = _target

    fun setTarget(text:String){
        _target.value = text
    }

    init {

        mService = TzService.TEXT_OFFLINE
        doActionInIO {
            initTranslate()
        }
    }

    fun translate(newValue: String) {
        // If the translator is not yet built, or returns null, target keeps its previous value.
        val res = textTranslate?.translateTextSync(newValue)
        if (res != null) {
            _target.value = res
        }
    }

    override fun updateLanguage(it: LanguageData) {
        super.updateLanguage(it)
        doActionInIO {
            // This runs after super.updateLanguage, so the rebuilt request uses the language
            // values left by it.
            textTranslate?.releaseTranslator()
            textTranslate = null
            initTranslate()
        }
    }

    private suspend fun initTranslate() {
        val request = BaseRequest()
        request.lanFrom = lanFrom.value.code
        request.lanTo = lanTo.value.code
        request.tzService = mService
        request.userId = Constant.getUserId()
        val offlineText = OfflineText()
        // The field is set before initTranslate is called, so releaseTranslator can reach the
        // translator while it is still being set up.
        textTranslate = offlineText
        offlineText.initTranslate(request) {

        }
    }

    /**
     * After this, translate does nothing until the translator is built again.
     */
    suspend fun releaseTranslator() {
        textTranslate?.releaseTranslator()
        textTranslate = null
    }
}
