/*
 * The kinds of engine that an ITranslate subclass reports from translateType.
 */
package common.velmevel.translate.base

enum class TranslateType {
    TEXT, OCR, TTS, ASR, STS, FREE , STS_BACKEND,ASR_BACKEND,GOOGLE_TEXT,GOOGLE_AND_ASR
}
