/*
 * Names four language categories, each carrying a lowercase string key s.
 */
package com.mirevel.baiguotong.utils

enum class LanguageCategory(val s: String) {

    SPEECH("speech"),
    TEXT("text"),
    OCR("ocr"),
    MENU("menu")
}
