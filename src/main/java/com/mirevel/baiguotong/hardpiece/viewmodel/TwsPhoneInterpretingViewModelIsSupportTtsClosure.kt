/*
 * Decides whether a language code supports text-to-speech and posts the answer to the view model.
 * When the view model has no language list yet, or the code has no hyphen, it loads the language
 * list instead.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * @description 是否支持tts
 */
internal class TwsPhoneInterpretingViewModelIsSupportTtsClosure(
    private val code: String?,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (code == "zh-CN") {
            model.isSupportTts.postValue(true)
            return
        }
        if (model.languageDataList.isNotEmpty()) {
            // A null code reaches the inner else and posts false. A hyphenless code such as "en"
            // goes to getLanList instead.
            if (code == null || code.contains("-")) {
                if (code != null && code.contains("-") && code.split("-").isNotEmpty()) {
                    if (model.languageDataList.isEmpty()) {
                        model.getLanList(code)
                    } else {
                        // The first entry whose code appears in the given code, ignoring case,
                        // decides the answer: for "en-US", an entry "en" posts that entry's tts
                        // flag. If no entry matches, false is posted.
                        for (position in model.languageDataList.indices) {
                            val languageBean = model.languageDataList[position]
                            val lanCode = languageBean.code
                            if (!lanCode.isNullOrEmpty()) {
                                if (code.contains(lanCode, true)) {
                                    model.isSupportTts.postValue(languageBean.tts)
                                    return
                                }
                            }
                        }
                        model.isSupportTts.postValue(false)
                    }
                } else {
                    model.isSupportTts.postValue(false)
                }
            } else {
                model.getLanList(code)
            }
        } else {
            // 没有数据
            model.getLanList(code)
        }
    }
}
