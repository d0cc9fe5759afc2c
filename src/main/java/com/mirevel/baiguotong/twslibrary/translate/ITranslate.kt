/*
 * Lifecycle contract for translators: call start, feed raw audio through pushAudio, then call
 * stop.
 */
package com.mirevel.baiguotong.twslibrary.translate

import java.io.IOException

interface ITranslate {
    /**
     * 开始翻译
     */
    suspend fun start()

    /**
     * 停止翻译
     */
    suspend fun stop()

    /**
     * 添加翻译数据
     */
    @Throws(IOException::class)
    fun pushAudio(audio: ByteArray)
}
