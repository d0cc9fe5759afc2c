/*
 * Returns the uppercase first pinyin letter of text, or # for blank text or a non A–Z letter.
 */
package com.mirevel.baiguotong.hotwords

import com.github.promeg.pinyinhelper.Pinyin

object PinYinUtils {

    fun getFirstLetter(text: String?): String {
        return if (text.isNullOrBlank()) "#" else Pinyin.toPinyin(text, "").uppercase().firstOrNull()
            ?.takeIf { it in 'A'..'Z' }?.toString() ?: "#"
    }
}
