/*
 * Factory that always returns a new AudioTranslate, with a default sample rate of 16000 Hz.
 */
package com.mirevel.baiguotong.twslibrary.translate

object TranslateProvider {
    fun getTranslate(sampleRate: Long = 16000L): ITranslate {
        return AudioTranslate(sampleRate)
    }
}
