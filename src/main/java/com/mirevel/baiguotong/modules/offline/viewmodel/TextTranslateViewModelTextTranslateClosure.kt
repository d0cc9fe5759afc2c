/*
 * Sends a text-translation request and reads the reply line by line. It collects Base64 chunks
 * into the view model's accumulated text until the end-marker line arrives. The decoded text is
 * then posted to contentData, and every failure path posts an empty string instead.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Base64
import android.util.Log

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope

/**
 * 文本翻译
 * 用于执行文本翻译操作，将指定内容从源语言翻译到目标语言
 * 
 * @param count 翻译的文本内容
 * @param fromLanCode 源语言代码
 * @param toLanCode 目标语言代码
 */
internal class TextTranslateViewModelTextTranslateClosure(
    private val count: String,
    private val fromLanCode: String,
    private val toLanCode: String,
    private val viewModel: TextTranslateViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val params: MutableMap<String, Any> = HashMap()
            params["uid"] = MQTTHelper.uid
            params["model"] = ""
            params["content"] = count
            params["fromLan"] = fromLanCode
            params["textCode"] = toLanCode
            val response = Api.get().textTranslation(params.toRequestBody())
            // A non-success HTTP status posts an empty result and skips reading the body.
            if (!response.isSuccessful) {
                viewModel.contentData.postValue("")
                return
            }
            response.body()!!.byteStream().use { inputStream ->
                val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                var s: String?
                do {
                    s = bufferedReader.readLine()
                    // If the stream ends before the marker line, the text built so far is not
                    // posted; an empty string is posted instead.
                    if (s == null) {
                        viewModel.contentData.postValue("")
                        bufferedReader.close()
                        return
                    }
                    Log.d("翻译后的内容AAA===", s)
                    // Only lines that contain "data" and not the end marker carry payload; all
                    // other lines are only logged.
                    if (s.contains("data") && !s.contains("ZW5k")) {
                        // Keeps everything after the first colon. For "data:abc", indexOf gives 4
                        // and the substring starts at 5, which yields "abc".
                        val sb = s.substring(s.indexOf(":") + 1)
                        Log.d("翻译后的内容BBB===", sb)
                        viewModel.deque.add(sb)
                        // Adding and then polling the shared deque returns its head, which is this
                        // line's chunk only when the deque was empty before the add.
                        val str = viewModel.deque.poll()
                        if (!str.isNullOrEmpty()) {
                            val decode = Base64.decode(str, Base64.DEFAULT)
                            viewModel.stringTag.append(String(decode))
                            viewModel.content = viewModel.stringTag.toString()
                            Log.d("翻译后的内容CCC===", viewModel.content)
                        }
                    }
                    // "ZW5k" marks the end of the stream
                } while (!s.contains("ZW5k"))
                Log.d("翻译后的内容DDD===", viewModel.content)
                viewModel.contentData.postValue(viewModel.content)
            }
        } catch (e: Exception) {
            Log.e(viewModel.TAG, "textTranslate===" + e.message)
            viewModel.contentData.postValue("")
        }
    }
}
